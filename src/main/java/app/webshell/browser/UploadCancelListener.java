/*
 * When the dialog is cancelled, for example by the back key or an outside tap, calls the
 * activity's releaseUplaod.
 */
package app.webshell.browser;

import android.content.DialogInterface;

class UploadCancelListener implements DialogInterface.OnCancelListener {
    final BrowserActivity outer;

    UploadCancelListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onCancel(DialogInterface dialog) {
        this.outer.releaseUplaod();
    }
}
