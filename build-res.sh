#!/usr/bin/env bash
# Unpacks the served Android archives (target/aar) into target/classes and makes
# R (app.webshell.browser.R and the libraries' R) and target/resources.ap_ with Debian's aapt.
# Android archives that only the tests use (target/test-aar) go to target/test-classes, without resources.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar-unpacked
mkdir -p "$out" target/classes target/generated-sources/r
res_args=()
packages=()
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes
for aar in target/test-aar/*.aar; do
    if [ ! -f "target/aar/$(basename "$aar")" ]; then
        unzip -q -o -d target/test-aar "$aar" classes.jar
        unzip -q -o target/test-aar/classes.jar -d target/test-classes
    fi
done
