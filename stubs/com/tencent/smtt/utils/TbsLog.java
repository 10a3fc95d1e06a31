/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.utils;

import android.util.Log;

public class TbsLog {
    private TbsLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
