package com.webapp.browser.support;

import android.util.Log;

public class AdLog {
    private static boolean DEBUG;

    public static void log(String tag, String text) {
        log(tag, text, null);
    }

    public static void log(String tag, String text, Throwable tr) {
        if (!DEBUG) return;

        if (tr != null) {
            Log.e(tag, text, tr);
        } else {
            Log.i(tag, text);
        }
    }

    public static void errorLog(String tag, String text) {
        errorLog(tag, text, null);
    }

    public static void errorLog(String tag, String text, Throwable tr) {
        if (!DEBUG) return;

        if (tr != null) {
            Log.e(tag, text, tr);
        } else {
            Log.e(tag, text);
        }
    }

    public static void errorLog(String text, Throwable tr) {
        if (!DEBUG || null == tr) {
            return;
        }
        Log.e(text, text, tr);
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e("spn", msg);
        }
    }

    public static void e(Throwable th){
        if(DEBUG){
            Log.e("spn", "", th);
        }
    }
}
