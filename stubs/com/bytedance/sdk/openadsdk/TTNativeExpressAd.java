// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A blank express ad: its view is a plain View; render and show do nothing. */
public final class TTNativeExpressAd {

    private final View expressAdView;

    TTNativeExpressAd(View expressAdView) {
        this.expressAdView = expressAdView;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /** A blank ad has no interaction type: always 0. */
    public int getInteractionType() {
        return 0;
    }

    public void render() {
    }

    public void showInteractionExpressAd(Activity activity) {
    }
}
