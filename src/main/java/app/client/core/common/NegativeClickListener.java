package app.client.core.common;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final SaveImageTask outer;

    NegativeClickListener(SaveImageTask outer) {
        this.outer = outer;
    }

    /**
     * Closing the dialog is the whole action of this button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
