// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad loader. Every load answers later on the main looper, never inside the call: by default
 * with the listener's onError (no fill); with TTAdSdk.setFillForTests(true) with one blank ad.
 */
public final class TTAdNative {

    static final int NO_FILL_CODE = -1;
    static final String NO_FILL_MESSAGE = "no fill (ad SDK stand-in)";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answerExpress(listener);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        final boolean fill = TTAdSdk.fillForTests;
        mainHandler.post(() -> {
            if (!fill) {
                listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            TTAdSdk.lastServedAd = ad;
            listener.onRewardVideoAdLoad(ad);
        });
    }

    /** The timeout is accepted; the answer always comes on the next turn of the main looper. */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis) {
        final boolean fill = TTAdSdk.fillForTests;
        // This stub never calls onTimeout, unlike the real SDK, which calls it when no ad arrives
        // within timeoutMillis.
        mainHandler.post(() -> {
            if (!fill) {
                listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                return;
            }
            TTSplashAd ad = new TTSplashAd(new View(context));
            TTAdSdk.lastServedAd = ad;
            listener.onSplashAdLoad(ad);
        });
    }

    private void answerExpress(NativeExpressAdListener listener) {
        final boolean fill = TTAdSdk.fillForTests;
        mainHandler.post(() -> {
            if (!fill) {
                listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE);
                return;
            }
            TTNativeExpressAd ad = new TTNativeExpressAd(new View(context));
            TTAdSdk.lastServedAd = ad;
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(ad);
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
