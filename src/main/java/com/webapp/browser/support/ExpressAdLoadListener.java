package com.webapp.browser.support;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    private final Activity context;
    ExpressAdLoadListener(Activity context){
        this.context = context;
    }
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.size() == 0){
            return;
        }
        AdManager.mTTAd = ads.get(0);
        AdManager.bindAdListener(AdManager.mTTAd);
        AdManager.mTTAd.render();
        AdManager.mTTAd.showInteractionExpressAd(context);
    }
}
