package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.ActivityNav;

class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    final DownloadDialogHelper outer;

    DownloadConfirmClickListener(DownloadDialogHelper outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        ActivityNav.startDownload(this.outer.addressForOtherApp, this.outer.context);
        dialog.dismiss();
    }
}
