/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core whether the X5 core was loaded; always false here */
        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * There is no X5 core in this stand-in: reports at once that the core step is done
     * and that the X5 core was not loaded, so the app uses the system WebView.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
