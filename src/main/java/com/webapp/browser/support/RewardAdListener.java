package com.webapp.browser.support;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final RewardAdLoadListener owner;

    RewardAdListener(RewardAdLoadListener owner) {
        this.owner = owner;
    }

    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    public void onAdVideoBarClick() {
    }

    public void onAdClose() {
        AdManager.showRepeatAd();
    }

    public void onVideoComplete() {
    }

    public void onVideoError() {
        AdManager.showRepeatAd();
    }

    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
    }

    public void onSkippedVideo() {
    }

    public void onAdShow() {
    }
}
