package com.webapp.browser.support;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    final AdManager manager;
    final Context context;

    AdLoadListener(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * Load failures are dropped, and any previously saved ad stays.
     */
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Null or empty results keep the previous ad. When several arrive, only the first is kept
        // and rendered.
        if (ads == null || ads.size() == 0) {
            return;
        }
        //保存信息流广告，getAd 下次返回
        manager.TTNativeExpressAd = ads.get(0);
        manager.TTNativeExpressAd.render();
    }
}
