/*
 * Runnable that shows an alert with the given tip text and a single positive button. The button's
 * ExitOnClickListener is handed this task, including its needExit flag.
 */
package app.client.core.common;

import android.app.Activity;
import android.app.AlertDialog;

import app.webshell.browser.R;

class TipsDialogTask implements Runnable {

    final String     tips;
    final Activity   context;
    final boolean    needExit;

    TipsDialogTask(Activity context, String tips, boolean needExit) {
        this.context = context;
        this.tips = tips;
        this.needExit = needExit;
    }

    @Override public void run() {
        AlertDialog ad = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_title))
                .setMessage(tips)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.button_positive),
                        new ExitOnClickListener(this)).create();
        // Non-cancelable is set on both the builder and the dialog, so only the button closes it.
        ad.setCancelable(false);
        ad.setInverseBackgroundForced(false);
        ad.show();
    }
}
