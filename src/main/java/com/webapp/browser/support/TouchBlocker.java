package com.webapp.browser.support;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    private final OuterHost mActivity;

    TouchBlocker(OuterHost activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        return false;
    }
}
