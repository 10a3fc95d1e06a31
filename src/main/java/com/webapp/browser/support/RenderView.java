package com.webapp.browser.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceView;

/**
 * RenderThread 绘制的视图：每帧先画背景，再交给 FrameRenderer 按经过的时间绘制
 */
class RenderView extends SurfaceView {
    /**
     * Static, so every RenderView shares this one lock.
     */
    static final Object RENDER_LOCK = new Object();
    boolean drawEnabled = true;
    private final FrameRenderer renderer;

    RenderView(Context context, FrameRenderer renderer) {
        super(context);
        this.renderer = renderer;
    }

    void doDrawBackground(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
    }

    /**
     * The time is the total since start, not the gap since the last frame.
     */
    void render(Canvas canvas, long elapsedSinceStartMillis) {
        renderer.onRender(canvas, elapsedSinceStartMillis);
    }
}
