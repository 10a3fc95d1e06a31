package app.webshell.browser;

import android.content.DialogInterface;

class AdDismissListener implements DialogInterface.OnClickListener {
    final DownloadPromptRunnable outer;

    AdDismissListener(DownloadPromptRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
