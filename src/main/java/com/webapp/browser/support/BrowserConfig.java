package com.webapp.browser.support;

import android.app.Activity;
import android.view.WindowManager;

import app.webshell.browser.MainApplication;

public class BrowserConfig {
    //文字大小（百分比）
    public static final int NORMAL = 100;
    public static int TEXTSIZE = NORMAL;

    public static void setStatusBarColor(Activity activity, int color) {
        // The status bar colour only takes effect with this flag set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void runInMainThread(Runnable runnable) {
        // Posts even when already on the main thread, so the runnable always runs later, never
        // inline.
        MainApplication.getHandler().post(runnable);
    }
}
