package com.webapp.browser.support;

import android.graphics.Canvas;

public interface FrameRenderer {
    void onRender(Canvas canvas, long elapsedSinceStartMillis);
}
