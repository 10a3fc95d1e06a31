/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk;

/**
 * Receives a value later (file chooser results, script results). It extends the
 * android interface so that it can be handed straight to the inner android WebView.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
