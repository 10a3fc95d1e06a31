package com.webapp.browser.support;

import android.view.View;

import app.webshell.browser.AppConfig;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener{
    final SplashAdView splashAdView;
    SplashLoadListener(SplashAdView splashAdView){
        this.splashAdView=splashAdView;
    }
    @Override
    public void onError(int code, String message) {
        splashAdView.adLoaded = true;
        splashAdView.jump();
    }

    @Override
    public void onTimeout() {
        splashAdView.adLoaded = true;
        splashAdView.jump();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        splashAdView.adLoaded = true;
        //清除所有消息 -> 取消超时跳过的执行
        splashAdView.handler.removeCallbacksAndMessages(null);

        if (ad == null) {
            return;
        }

        if(!AppConfig.replaceflag_IS_SHOW_AD){
            return;
        }

        View view = ad.getSplashView();
        splashAdView.splashContainer.removeAllViews();
        //把SplashView 添加到ViewGroup中
        splashAdView.splashContainer.addView(view);
        ad.setSplashInteractionListener(new SplashAdListener(this));
    }
}
