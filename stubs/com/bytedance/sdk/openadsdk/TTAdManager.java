// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Hands out TTAdNative loaders; obtained from TTAdSdk.getAdManager(). */
public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
