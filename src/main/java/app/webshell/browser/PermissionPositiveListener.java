package app.webshell.browser;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionPositiveListener implements DialogInterface.OnClickListener {

    final BrowserActivity outer;

    PermissionPositiveListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result comes back through the activity's onRequestPermissionsResult, tagged with
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(outer, BrowserActivity.storagePermissions, BrowserActivity.PERMISSION_REQUEST_CODE);
    }
}
