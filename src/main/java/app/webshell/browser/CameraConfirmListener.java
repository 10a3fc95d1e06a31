package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.AdManager;
import com.webapp.browser.support.AudioPermission;

class CameraConfirmListener implements DialogInterface.OnClickListener {

    final QrClickListener outer;

    CameraConfirmListener(QrClickListener qrClickListener) {
        outer = qrClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An ad is added first, then the camera permission is requested if it is missing.
        // openCamera runs either way, without waiting for the request's result.
        AdManager.addRandomAd(true, outer.outer.hostActivity);

        if (!AudioPermission.hasPermission(outer.outer, StringDecoder.decode("ZGXEg8eUY8SJYW5kcm9pZC5wZXJtaXNzaW9uLkNBTUVSQceUY8SJZsO5xIM="))) {
            outer.outer.requestPermissions();
        }

        outer.outer.openCamera();
    }
}
