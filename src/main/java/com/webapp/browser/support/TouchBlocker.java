package com.webapp.browser.support;

import android.view.MotionEvent;
import android.view.View;

import shell.browser.main.web.BrowserWebView;

class TouchBlocker implements View.OnTouchListener {
    private final BrowserWebView mActivity;

    TouchBlocker(BrowserWebView activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        return false;
    }
}
