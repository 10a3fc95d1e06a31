package com.webapp.browser.support;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {
    TextView messageView;

    private static CustomToast pendingToast;
    private static CustomToast currentToast;

    public CustomToast(Context context) {
        super(context);
    }

    public static void showToast(Context context, String text, int duration) {
        // duration is ignored; always shown as a long toast
        ToastUtil.showLongToast(context, text);
    }

    public static void showToast(Context context, String text, int duration, boolean trigger) {
        ToastUtil.showLongToast(context, text);
    }

    public static void showToast(Context context, int textId, int duration) {
        ToastUtil.showLongToast(context, textId);
    }

    public static void showToast(Context context, int textId, int duration, boolean trigger) {
        ToastUtil.showLongToast(context, textId);
    }

    @Override
    public void setText(CharSequence s) {
        messageView.setText(s);
    }
}
