package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.webshell.browser.R;

/**
 * 注册框的取消：不注册只能退出
 */
class ExitConfirmHost implements DialogInterface.OnClickListener {
    final Activity context;

    ExitConfirmHost(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog exitDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.dialog_confirm, new ExitClickListener(this))
                .create();
        // Not cancelable and with only a confirm button, so back cannot return to the registration
        // dialog. Confirming is the only way out.
        exitDialog.setCancelable(false);
        exitDialog.show();
    }
}
