package com.webapp.browser.support;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {

    private final Activity context;

    RewardAdLoadListener(Activity context){
        this.context = context;
    }
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        ttRewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(this));
        ttRewardVideoAd.showRewardVideoAd(this.context);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
    }
}
