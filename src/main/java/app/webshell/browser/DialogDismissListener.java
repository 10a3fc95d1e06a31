package app.webshell.browser;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DownloadPromptRunnable outer;

    DialogDismissListener(DownloadPromptRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
