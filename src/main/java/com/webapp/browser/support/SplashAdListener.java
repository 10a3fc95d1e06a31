package com.webapp.browser.support;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListener implements TTSplashAd.AdInteractionListener {

    final SplashLoadListener session;

    SplashAdListener(SplashLoadListener session) {
        this.session = session;
    }

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {

    }

    @Override
    public void onAdSkip() {
        session.splashAdView.jump();
    }

    @Override
    public void onAdTimeOver() {
        session.splashAdView.jump();
    }
}
