/*
 * QbSdk pre-initialisation callback that logs, under the tag "app", the boolean reported when view
 * initialisation finishes. Core initialisation completion does nothing.
 */
package com.webapp.browser.support;

import android.util.Log;

import app.webshell.browser.StringDecoder;

import com.tencent.smtt.sdk.QbSdk;

class WebInitCallback implements QbSdk.PreInitCallback{
    @Override
    public void onViewInitFinished(boolean b) {
        //x5内核初始化完成回调
        Log.d("app", new StringBuilder().append(StringDecoder.decode("ZWPElceUY8SJIG9uVmlld0luaXRGaW5pc2hlZCBpcyDHlGPEiceUZcSB")).append(b).toString());
    }

    @Override
    public void onCoreInitFinished() {

    }
}
