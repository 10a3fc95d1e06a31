// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

/** Only its nested listener type is used by the app. */
public interface TTNativeAd {

    /** The app hands one to a bind(...) method whose body is empty; nothing calls into it. */
    interface AdInteractionListener {
    }
}
