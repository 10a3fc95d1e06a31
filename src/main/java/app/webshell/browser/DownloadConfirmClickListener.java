/*
 * When the download prompt is confirmed, passes the prompt's addressForOtherApp and context to
 * ActivityNav.startDownload, then closes the dialog.
 */
package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.ActivityNav;

class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    final DownloadPromptRunnable outer;

    DownloadConfirmClickListener(DownloadPromptRunnable outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed after the download call, whichever button index was tapped.
        ActivityNav.startDownload(this.outer.addressForOtherApp, this.outer.context);
        dialog.dismiss();
    }
}
