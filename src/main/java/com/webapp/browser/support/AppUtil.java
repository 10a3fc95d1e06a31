package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.client.core.common.HttpCallback;
import app.client.core.common.HttpFetcher;
import app.client.core.common.HttpResult;

import java.io.InputStream;

public class AppUtil {

    /**
     * 在后台线程检查新版本
     */
    public static void show(Activity activity, String url, boolean everyTime) {
        // Starts a new thread on each call, and the activity is held until that check finishes.
        new Thread(new UpdateChecker(everyTime, activity, url)).start();
    }

    /**
     * 读取网址的文本内容，失败时返回空串
     */
    public static String getStringContent(String url) {
        HttpResult result = new HttpFetcher().getData(url, null);
        // Covers failed connections, which have code -1. A response with an error status and a
        // body is still read and returned.
        if (result.inputStream == null) {
            return "";
        }
        try (InputStream in = result.inputStream) {
            // Decoded as UTF-8 whatever the response charset, and the stream is closed on both
            // success and failure.
            return new String(HttpCallback.input2byte(in), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package cannot be found.
            return 0;
        }
    }
}
