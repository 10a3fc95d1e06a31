package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.ActivityNav;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final DownloadPromptRunnable outer;

    DownloadClickListener(DownloadPromptRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityNav.startDownload(outer.addressForOtherApp, outer.context);
        dialogInterface.dismiss();
    }
}
