package app.webshell.browser;

import android.content.DialogInterface;

/**
 * Button handler that only cancels its dialog. The button index is ignored.
 */
class AlertCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dlg, int sumthin) {
        dlg.cancel();
    }
}
