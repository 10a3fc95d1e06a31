/*
 * Confirm-button handler for FavorStyleDialog: dismisses the dialog first, then reports button
 * index 0 to positiveListener if one is set.
 */
package app.webshell.browser;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final FavorStyleDialog outer;

    DialogConfirmClickListener(FavorStyleDialog dialog) {
        this.outer = dialog;
    }

    public void onClick(View v) {
        // Any exception from dismiss or from the listener is swallowed.
        try {
            outer.dismiss();
            if (outer.positiveListener != null) {
                outer.positiveListener.onClick(outer, 0);
            }
        }
        catch (Exception e) {
        }
    }
}
