package shell.webapp.browser.camera.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.webshell.browser.MainApplication;
import com.webapp.browser.support.BusEvent;
import com.webapp.browser.support.EventBus;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫描二维码：从相机预览中识别，识别到的内容交给浏览器打开
 */
public class CameraActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume opens the camera only when
     * there is a surface to draw on.
     */
    private boolean hasSurface;
    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the surface is not ready yet, so surfaceCreated starts the preview
        // instead.
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // Skips this when onResume already opened the camera, so it is not opened twice.
        if (camera == null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Camera.open throws a RuntimeException when the camera is missing or busy. The
            // scanner then closes instead of showing an empty view.
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The callback is cleared before release so no frame reaches a released camera. Nulling it
        // lets onResume or surfaceCreated open it again.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame. Only the first width times height bytes are read as
        // luminance, which matches the default NV21 preview.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The decoded text goes out under the key codeValueC, then the scanner closes.
            EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueC, result.getText()));
            finish();
        } catch (ReaderException e) {
            //未识别到，继续扫描下一帧
        } finally {
            // Runs whether or not this frame matched, before the next decode.
            reader.reset();
        }
    }
}
