package shell.webapp.browser.camera.activity;

import android.hardware.Camera;

public class CameraChecker {

    /**
     * 相机是否可用：有相机且能打开
     */
    public static boolean isCameraCanUse() {
        // With no camera, Camera.open is not tried at all.
        if (Camera.getNumberOfCameras() == 0) {
            return false;
        }
        // Opening proves access. It is released at once so the scanner can open it later.
        try {
            Camera camera = Camera.open();
            camera.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
