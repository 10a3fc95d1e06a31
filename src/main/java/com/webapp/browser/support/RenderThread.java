/*
 * Background drawing loop for a RenderView surface, at roughly 60 frames per second. Each pass
 * takes RenderView.RENDER_LOCK and waits while paused. When running, it locks the holder's canvas,
 * draws the background and, if drawEnabled is set, the view's content, then posts the canvas. The
 * view is held weakly; once the view or its holder is gone, running is cleared. The loop ends only
 * when stopped is set.
 */
package com.webapp.browser.support;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import app.webshell.browser.StringDecoder;

import java.lang.ref.WeakReference;

class RenderThread extends Thread {
    /**
     * Integer division gives 16 ms, so each pass takes 16 ms of sleep plus its drawing time.
     */
    private static final long FRAME_INTERVAL_MS = 1000 / 60;//每帧间隔ms数

    private WeakReference<RenderView> renderViewRef;
    /**
     * running gates drawing, paused blocks the loop on RENDER_LOCK, and stopped ends run(). Code
     * that clears paused must notify on RENDER_LOCK to wake the wait below.
     */
    boolean running = false; //线程是否运行
    boolean stopped = false; //线程是否停止
    boolean paused = false; //是否暂停

    public RenderThread(RenderView renderView) {
        super(StringDecoder.decode("YceUxIPHlGPEiVJlbmRlclRocmVhZMeUY8SJYsO5xIM="));
        //在线程中使用弱引用，使线程不影响View的回收
        renderViewRef = new WeakReference<>(renderView);
    }

    private SurfaceHolder getSurfaceHolder() {
        if (getRenderView() != null) {
            return getRenderView().getHolder();
        } else {
            return null;
        }
    }

    private RenderView getRenderView() {
        return renderViewRef.get();
    }

    @Override
    public void run() {
        //记录线程开始的时间
        long lastDrawTime = System.currentTimeMillis();
        while (!stopped) {
            //需要进行绘图时
            synchronized (RenderView.RENDER_LOCK) {
                // A while rather than an if, so a wake-up that arrives while paused is still set
                // waits again.
                while (paused) {
                    try {
                        //暂停时等待唤醒
                        RenderView.RENDER_LOCK.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (running) { //运行中才绘制
                    if (getSurfaceHolder() != null && getRenderView() != null) {
                        //获得canvas
                        Canvas canvas = getSurfaceHolder().lockCanvas();
                        if (canvas != null) {
                            //绘制背景
                            getRenderView().doDrawBackground(canvas);
                            if (getRenderView().drawEnabled) {
                                //按经过的时间绘制
                                getRenderView().render(canvas, System.currentTimeMillis() - lastDrawTime);
                            }
                            //解锁画布并提交
                            getSurfaceHolder().unlockCanvasAndPost(canvas);
                        }
                    } else {
                        //若Holder和Render对象有一个不存在则停止绘制
                        running = false;
                    }
                }
            }//同步代码块结束
            try {
                // Sleeping outside the synchronized block lets other threads take RENDER_LOCK
                // between frames.
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }//外层循环结束
    }

    /**
     * 设置是否运行
     */
    public void setRun(boolean run) {
        this.running = run;
    }
}
