package com.webapp.browser.support;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListener implements TTSplashAd.AdInteractionListener {

    final SplashAdSession session;

    SplashAdListener(SplashAdSession session) {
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
        session.host.jump();
    }

    @Override
    public void onAdTimeOver() {
        session.host.jump();
    }
}
