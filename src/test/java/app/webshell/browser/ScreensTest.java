package app.webshell.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.webapp.browser.support.AdManager;
import com.webapp.browser.support.ConfigCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shell.webapp.browser.camera.activity.CameraActivity;

/**
 * Checks the helper activities, QR scanning, start-up dialogs and window settings of the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears stored config so one test's cached settings cannot change the next start.
        ConfigCache.cacheConfig.clear();
    }

    @After
    public void tearDown() {
        // Removes cameras added by a test, so later tests start with no camera.
        ShadowCamera.clearCameraInfo();
    }

    static BrowserActivity start() {
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // Idling 20 ms also runs work posted with a short delay during start-up.
        idle(20);
        return a;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void videoActivityLoadsItsPageAndHandsItTheInterface() throws Exception {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ShadowWebView web = shadowOf(video.webView.getView());
        assertNotNull(web.getLastLoadedUrl());
        // Reads the shadow's private map of added JavaScript interfaces by reflection; exactly one
        // must be added, and it must point back to this activity.
        Field named = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
        named.setAccessible(true);
        Collection<?> handed = ((Map<?, ?>) named.get(web)).values();
        assertEquals(1, handed.size());
        assertSame(video, ((VideoJavascriptInterface) handed.iterator().next()).outer);
    }

    @Test
    public void fileChooserHandsThePickedFileOrNothingToThePage() {
        WebFileChooserActivity a = Robolectric.buildActivity(WebFileChooserActivity.class).setup().get();
        android.webkit.WebView inner = ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.web_filechooser)).getView();
        List<Uri[]> got = new ArrayList<>();
        Uri file = Uri.parse("content://files/1");
        // Returning true means the client kept the callback. The picker is wrapped in an
        // ACTION_CHOOSER intent.
        assertTrue(shadowOf(inner).getWebChromeClient().onShowFileChooser(inner, got::add, null));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got.get(0));

        shadowOf(inner).getWebChromeClient().onShowFileChooser(inner, got::add, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, got.size());
        assertNull(got.get(1));

        List<Uri> single = new ArrayList<>();
        new FileChooserChromeClient(a).openFileChooser(single::add);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(Collections.singletonList(file), single);
    }

    @Test
    public void qrScanOpensTheScannedUrlInTheBrowser() throws Exception {
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AdManager.init(app);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        BrowserActivity browser = start();
        browser.findViewById(R.id.QR_code_icon).performClick();
        // Request code 100 is the camera permission request. With a camera present, a confirm
        // dialog is also shown, and its positive listener starts the scanner.
        assertEquals(100, shadowOf(browser).getLastRequestedPermission().requestCode);
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.positiveListener.onClick(confirm, 0);
        Intent scan = startedCamera(browser);
        assertNotNull(scan);

        ActivityController<CameraActivity> started = Robolectric.buildActivity(CameraActivity.class, scan).setup();
        CameraActivity scanner = started.get();
        Field opened = CameraActivity.class.getDeclaredField("camera");
        opened.setAccessible(true);
        // The camera is opened only once the preview surface exists.
        assertNull(opened.get(scanner));
        SurfaceView preview = (SurfaceView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        // The surface is announced by calling the holder's callbacks directly.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = (Camera) opened.get(scanner);
        assertTrue(shadowOf(camera).isPreviewing());
        // Pausing releases the camera, and resuming opens it again, so the instance is read anew.
        started.pause();
        assertNull(opened.get(scanner));
        started.resume();
        camera = (Camera) opened.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        String before = shadowOf(browser.webView.getView()).getLastLoadedUrl();
        // A frame without a code neither loads anything nor finishes the scanner.
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        assertFalse(scanner.isFinishing());
        assertEquals(before, shadowOf(browser.webView.getView()).getLastLoadedUrl());

        String url = "http://127.0.0.1:8000/scanned.html";
        shadowOf(camera).invokePreviewCallback(frame(url, size.width, size.height));
        assertEquals(url, shadowOf(browser.webView.getView()).getLastLoadedUrl());
        assertTrue(scanner.isFinishing());
    }

    /**
     * Builds an NV21 frame of width*height luminance bytes plus half as many chroma bytes (640x480
     * gives 460800). All bytes are 0xFF, a white picture, and dark QR modules are drawn as 0 at an
     * offset of 20,20. Width and height must leave room for the code plus that offset.
     */
    private static byte[] frame(String text, int width, int height) throws Exception {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xFF);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 2, height / 2);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        nv21[(y + 20) * width + x + 20] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    @Test
    public void qrAsksCameraPermissionOnlyWhenMissingAndToastsWithoutCamera() {
        BrowserActivity browser = start();
        browser.findViewById(R.id.QR_code_icon).performClick();
        // Without CAMERA the permission is still requested, but with no camera the user only gets
        // a toast: no dialog and no scanner.
        assertEquals(100, shadowOf(browser).getLastRequestedPermission().requestCode);
        assertEquals(browser.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(startedCamera(browser));
        assertNull(ShadowDialog.getLatestDialog());

        // With the permission held and a camera present, nothing is requested and the scanner
        // starts directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        browser = start();
        browser.findViewById(R.id.QR_code_icon).performClick();
        assertNull(shadowOf(browser).getLastRequestedPermission());
        assertNotNull(startedCamera(browser));
    }

    /**
     * Takes started intents until the scanner's; any others are consumed on the way. Returns null
     * if none was started.
     */
    private static Intent startedCamera(Activity a) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(CameraActivity.class.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void tipsDialogShowsItsTextAndOpensItsUrl() {
        String url = "http://127.0.0.1:8000/tips.html";
        // A non-cancelable tips dialog whose positive button opens the URL and closes the dialog.
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        AppConfig.replaceflag_TIPS_DIALOG_INFO = "Read me";
        AppConfig.replaceflag_TIPS_DIALOG_URL = url;
        AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = false;
        BrowserActivity a = start();
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Read me", shadowOf(tips).getMessage().toString());
        assertFalse(shadowOf(tips).isCancelable());
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Uri.parse(url), shadowOf(a).getNextStartedActivity().getData());
        assertFalse(tips.isShowing());

        // An empty URL hides the positive button.
        AppConfig.replaceflag_TIPS_DIALOG_URL = "";
        AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;
        start();
        tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, tips.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertTrue(shadowOf(tips).isCancelable());
    }

    @Test
    public void updateCheckFetchesItsUrlOffTheMainThreadAndShowsNothingForOtherDocuments() throws Exception {
        // HttpURLConnection asks the default CookieHandler before sending, which records the URL
        // and thread here, and hands it the response headers afterwards, which marks the answer.
        List<Object> fetch = new ArrayList<>();
        CountDownLatch answered = new CountDownLatch(1);
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                fetch.add(uri.toString());
                fetch.add(Thread.currentThread());
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
                answered.countDown();
            }
        });
        // The served document holds only an empty element, and the test expects no dialog for it.
        try (TestServer server = new TestServer().serve("/version.xml", "text/xml", "<?xml version=\"1.0\"?><app><none/></app>".getBytes())) {
            AppConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
            AppConfig.replaceflag_CHECKVERSION_URL = server.url("/version.xml");
            start();
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            assertEquals(server.url("/version.xml"), fetch.get(0));
            assertNotSame(Thread.currentThread(), fetch.get(1));
            ((Thread) fetch.get(1)).join(10000);
            // Once the fetching thread has ended, idling runs anything it posted to the main
            // thread before checking that no dialog appeared.
            idle(0);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // Resets the default handler so no later HTTP use is observed.
            CookieHandler.setDefault(null);
        }
    }

    @Test
    public void storagePermissionDialogLeadsToTheSettingsOrGoesAway() {
        BrowserActivity a = start();
        ShadowEnvironment.addExternalDir("sd");
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A second check closes the first dialog before showing its own, so only one is ever open.
        assertFalse(a.checkPermission());
        Dialog first = ShadowDialog.getLatestDialog();
        assertFalse(a.checkPermission());
        androidx.appcompat.app.AlertDialog asked = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        // The negative button closes the dialog without starting anything.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(asked.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The positive button starts an activity, the settings screen.
        a.checkPermission();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(shadowOf(a).getNextStartedActivity());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(a.checkPermission());
    }

    @Test
    public void windowFollowsTheScreenSettings() {
        AppConfig.replaceflag_IS_FULL_SCREEN = true;
        AppConfig.replaceflag_IS_ALLOW_CAPTURE = false;
        AppConfig.replaceflag_STATUSBARCOLOR = "#FF123456";
        BrowserActivity a = start();
        int flags = a.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(Color.parseColor("#FF123456"), a.getWindow().getStatusBarColor());

        // init restores the defaults, which set neither flag.
        AppConfig.init();
        flags = start().getWindow().getAttributes().flags;
        assertEquals(0, flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SECURE));
    }

    @Test
    public void clipboardIsClearedEveryTwoSecondsOnlyWhenCopyIsOff() {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        start();
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "kept"));
        idle(5000);
        assertEquals("kept", clipboard.getText().toString());

        AppConfig.replaceflag_IS_CAN_COPY = false;
        start();
        idle(2000);
        assertEquals("", clipboard.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "again"));
        idle(2000);
        assertEquals("", clipboard.getText().toString());
    }
}
