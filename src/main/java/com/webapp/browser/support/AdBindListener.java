package com.webapp.browser.support;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class AdBindListener implements TTNativeAd.AdInteractionListener {
    /**
     * Keeps a reference to the AdManager passed in at construction.
     */
    final AdManager manager;

    AdBindListener(AdManager manager) {
        this.manager = manager;
    }
}
