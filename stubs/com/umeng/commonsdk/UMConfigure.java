// Stand-in for the Umeng SDK (com.umeng.commonsdk.UMConfigure): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.umeng.commonsdk;

import android.content.Context;

/** Both calls accept their arguments and do nothing. */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
