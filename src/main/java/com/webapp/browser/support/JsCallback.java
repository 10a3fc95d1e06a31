package com.webapp.browser.support;

public interface JsCallback {

    void onJsFunctionCalled(String tag);
}
