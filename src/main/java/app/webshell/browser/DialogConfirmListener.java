package app.webshell.browser;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

    final MessageDialog outer;

    DialogConfirmListener(MessageDialog messageDialog) {
        outer = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // An exception from the positive listener is swallowed. In that case dismiss is skipped
        // and the dialog stays open.
        try {
            if (outer.positiveListener != null) {
                outer.positiveListener.onClick(outer, 0);
            }
            outer.dismiss();
        } catch (Exception e) {
        }
    }
}
