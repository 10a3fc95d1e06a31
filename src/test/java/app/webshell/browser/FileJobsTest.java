package app.webshell.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.sdk.ValueCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shell.browser.main.web.WebViewHelper;

/**
 * Each test builds a fresh BrowserActivity and checks file work: data URL downloads, saving
 * long-pressed images, and handing picked files to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    /**
     * A base64 PNG, used inline as a data URL and also decoded and served over HTTP, so both save
     * paths get the same image.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    private final Application app = RuntimeEnvironment.getApplication();
    private BrowserActivity activity;

    @Before
    public void setUp() {
        // Gives getExternalFilesDir a storage directory to resolve against, so the Downloads and
        // Pictures folders used below exist.
        ShadowEnvironment.addExternalDir("ext");
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
    }

    @Test
    public void base64DataBecomesDownloadedFile() throws Exception {
        start();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        WebViewHelper.base64ToFile(activity, "data:text/plain;base64,SGVsbG8=", "hello.txt");
        // The toast is posted to the main looper, so it only exists after idling; its text is the
        // saved file's absolute path.
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File(dir, "hello.txt");
        assertEquals("Hello", new String(Files.readAllBytes(file.toPath())));
        assertEquals(file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSavesBase64AndServedImagesToGallery() throws Exception {
        start();
        File saved = saveImage("data:image/png;base64," + PNG, 0);
        assertTrue(saved.length() > 0);
        // Some broadcast must carry the saved file's path, parsed as a Uri, as its data.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Uri.parse(saved.getAbsolutePath()).equals(i.getData())));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(String.format(activity.getString(R.string.saved_file_message), saved), message.getText().toString());

        // The second save fetches the image over HTTP from the local server; closing the server
        // stops its accept loop.
        try (TestServer server = new TestServer().serve("/pic.png", "image/png", Base64.decode(PNG, Base64.DEFAULT))) {
            assertTrue(saveImage(server.url("/pic.png"), 0).length() > 0);
        }
    }

    @Test
    public void longPressOffersChoicesOnlyForImagesWithPermission() throws Exception {
        start();
        ShadowWebView inner = shadowOf(activity.webView.getView());
        // A link is not an image, so the long click is not consumed and no choice dialog appears.
        inner.setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/"));
        assertFalse(activity.webView.performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        inner.setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64," + PNG));
        // With picture saving off, the long click is consumed but still shows no dialog.
        AppConfig.replaceflag_IS_SAVEPIC = false;
        assertTrue(activity.webView.performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppConfig.replaceflag_IS_SAVEPIC = true;
        // With all-files access denied the long click is not consumed. The androidx dialog shown
        // instead is not an android.app.AlertDialog, so only ShadowDialog reports it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(activity.webView.performLongClick());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(activity.webView.performLongClick());
        // Item 3 is not a save choice: after the pool drains, Pictures stays empty.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        DownloadJobTest.drainPool();
        assertEquals(0, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void pageUploadGetsChosenUris() {
        start();
        List<Object> got = new ArrayList<>();
        // One list collects the answers of both callback types; each round must add exactly one
        // entry, taken with remove(0).
        ValueCallback<Uri[]> many = got::add;
        Uri a = Uri.parse("content://pics/1"), b = Uri.parse("content://pics/2");
        // Item 1 returns clip data holding two Uris; both reach the page in the same order.
        activity.videoHelper.mWebChromeClient.onShowFileChooser(activity.webView, many, null);
        choose(1);
        Intent data = new Intent();
        data.setClipData(new ClipData("", new String[]{"image/*"}, new ClipData.Item(a)));
        data.getClipData().addItem(new ClipData.Item(b));
        answer(Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{a, b}, (Uri[]) got.remove(0));

        activity.videoHelper.mWebChromeClient.onShowFileChooser(activity.webView, many, null);
        // A cancelled pick still answers the page, with null.
        choose(2);
        answer(Activity.RESULT_CANCELED, null);
        assertNull(got.remove(0));

        // The single-Uri chooser gets the result's data Uri rather than clip data.
        ValueCallback<Uri> one = got::add;
        activity.videoHelper.mWebChromeClient.openFileChooser(one, "image/*", "");
        choose(2);
        answer(Activity.RESULT_OK, new Intent().setData(a));
        assertEquals(a, got.remove(0));

        activity.videoHelper.mWebChromeClient.openFileChooser(one, "image/*", "");
        // Cancelling the choice dialog itself must also answer null, or the page would wait
        // forever.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got.remove(0));

        activity.videoHelper.mWebChromeClient.onShowFileChooser(activity.webView, many, null);
        // Item 0 answers null at once, without starting an activity.
        choose(0);
        assertNull(got.remove(0));
        assertTrue(got.isEmpty());
    }

    private void start() {
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Long-presses an image at url, picks the choice and waits for the background pool. Names
     * listed beforehand are excluded, so exactly one new file in Pictures must appear even after
     * earlier saves in the same test.
     */
    private File saveImage(String url, int choice) throws InterruptedException {
        shadowOf(activity.webView.getView()).setHitTestResult(
                ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.IMAGE_TYPE, url));
        assertTrue(activity.webView.performLongClick());
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        List<String> before = Arrays.asList(dir.list());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        DownloadJobTest.drainPool();
        File[] added = dir.listFiles(f -> !before.contains(f.getName()));
        assertEquals(1, added.length);
        return added[0];
    }

    /**
     * Clicks by position, with the id equal to the position, then idles so the started activity is
     * recorded.
     */
    private void choose(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delivers the result to the last activity started for result; there must be one, or this
     * throws.
     */
    private void answer(int result, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, result, data);
    }
}
