// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/** A blank reward video ad: showing it does nothing; it keeps the listener it is given. */
public final class TTRewardVideoAd {

    private volatile RewardAdInteractionListener rewardAdInteractionListener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardAdInteractionListener = listener;
    }

    /** Test use only: the listener last set by setRewardAdInteractionListener, or null. */
    public RewardAdInteractionListener getRewardAdInteractionListener() {
        return rewardAdInteractionListener;
    }

    /**
     * Unlike the real SDK, no listener callback ever fires here.
     */
    public void showRewardVideoAd(Activity activity) {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                            int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
