/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    /**
     * Context ignored, unlike X5; every call gives the first instance.
     */
    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager.createInstance() must be called first");
        }
        return instance;
    }

    /** Writes the cookies of the system cookie store to storage. */
    public void sync() {
        CookieManager.getInstance().flush();
    }
}
