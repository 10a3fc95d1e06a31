// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point. init accepts its arguments and does nothing else; getAdManager() always
 * returns the one working TTAdManager.
 *
 * By default every ad load answers its listener's onError (no fill). Tests may switch to
 * blank ads with {@link #setFillForTests(boolean)}.
 */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    /** Whether loads answer with blank ads. Default off; see setFillForTests. */
    static volatile boolean fillForTests;

    /**
     * Test use only: the last ad handed to a load listener while fill is on (a
     * TTNativeExpressAd, a TTRewardVideoAd or a TTSplashAd), or null. Nothing in the app reads it.
     */
    public static volatile Object lastServedAd;

    private TTAdSdk() {
    }

    /** Accepts the call; the third argument (the app passes null) is not used. */
    public static void init(Context context, TTAdConfig config, Object callback) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Test use only: nothing in the app or a run sets it. true makes every later load answer
     * with a blank ad instead of onError; false (the default) restores no fill. Either way
     * lastServedAd is cleared.
     */
    public static void setFillForTests(boolean fill) {
        fillForTests = fill;
        lastServedAd = null;
    }
}
