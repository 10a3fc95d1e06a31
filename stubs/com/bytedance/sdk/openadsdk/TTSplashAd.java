// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A blank splash ad: its view is a plain View; it keeps the listener it is given. */
public final class TTSplashAd {

    private final View splashView;
    private volatile AdInteractionListener splashInteractionListener;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Only stored; unlike the real SDK, nothing ever calls it.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.splashInteractionListener = listener;
    }

    /** Test use only: the listener last set by setSplashInteractionListener, or null. */
    public AdInteractionListener getSplashInteractionListener() {
        return splashInteractionListener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
