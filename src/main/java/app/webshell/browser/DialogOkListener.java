package app.webshell.browser;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This cancels rather than dismisses, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
