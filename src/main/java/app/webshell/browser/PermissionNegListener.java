package app.webshell.browser;

import android.content.DialogInterface;

class PermissionNegListener implements android.content.DialogInterface.OnClickListener {

    final BrowserActivity outer;

    PermissionNegListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This only dismisses the dialog. Unlike cancel, it does not trigger a cancel listener.
        dialog.dismiss();
    }

}
