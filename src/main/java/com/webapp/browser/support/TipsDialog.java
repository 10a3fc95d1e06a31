package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import app.webshell.browser.R;

/**
 * 启动提示框；配置了网址时可打开该网址
 */
public class TipsDialog {

    public static void show(Activity context, String info, String url, boolean canCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(info)
                .setCancelable(canCancel);
        // With no URL no button is added, so only back or an outside tap closes the dialog, and
        // only when canCancel is true.
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton(R.string.button_positive, new OpenUrlClickListener(url, context));
        }
        builder.show();
    }
}
