package com.webapp.browser.support;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A toast needs a thread with a looper, so call these from the main thread. The resource id
     * variants throw if the id does not exist.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_LONG).show();
    }
}
