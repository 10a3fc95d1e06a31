package app.webshell.browser;

import android.content.DialogInterface;

class ExitDialogNegListener implements DialogInterface.OnClickListener {

    final BrowserActivity outer;

    ExitDialogNegListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button of the exit dialog finishes the activity.
        outer.finish();
    }
}
