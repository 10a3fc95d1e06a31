/*
 * Maps the tapped row of the upload chooser dialog to one of three BrowserActivity actions:
 * openCarcme, a single file or several files.
 */
package app.webshell.browser;

import android.content.DialogInterface;

class ChooserDialogClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity outer;

    ChooserDialogClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item index; any index other than 0, 1 or 2 falls through and does
        // nothing.
        switch (which) {
            case 0:
                outer.openCarcme();
                break;
            case 1:
                outer.openFileChooseProcess();
                break;
            case 2:
                outer.openFilesChooseProcess();
                break;
        }
    }
}
