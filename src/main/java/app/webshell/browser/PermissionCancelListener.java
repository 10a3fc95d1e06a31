package app.webshell.browser;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {

    final QrClickListener outer;

    PermissionCancelListener(QrClickListener qrClickListener) {
        outer = qrClickListener;
    }

    /**
     * Cancel does nothing here, so the camera is not opened.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
