package app.webshell.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.webapp.browser.support.ThreadPoolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 50 000 bytes, all set to 7, compared byte for byte with the saved file.
     */
    private final byte[] body = new byte[50_000];
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Gives getExternalFilesDir a place to write.
        ShadowEnvironment.addExternalDir("ext");
        // Starts on Wi-Fi, so no mobile-data prompt appears unless a test switches the network.
        network(ConnectivityManager.TYPE_WIFI);
        Arrays.fill(body, (byte) 7);
        // "/get" names its file through Content-Disposition, "/files/plain.bin" only through its
        // path, and "/page" is HTML that must not download.
        server = new TestServer()
                .serve("/get", "application/octet-stream", body, "Content-Disposition", "attachment; filename=\"app.apk\"")
                .serve("/files/plain.bin", "application/octet-stream", body)
                .serve("/page", "text/html", "<html></html>".getBytes());
    }

    @After
    public void tearDown() {
        // Unbinds the downloader so its service does not carry over into the next test.
        FileDownloader.getImpl().unBindService();
        server.close();
    }

    @Test
    public void downloadsFileNamedByServerAfterPrompt() throws Exception {
        BrowserActivity activity = start();
        startDownload(activity, server.url("/get"));
        // Confirming the prompt shows the download bar at once.
        clickPositive(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());

        // Robolectric only records service starts, so the download service is created by hand.
        startService();
        waitForDownload(activity);

        // Saved under the name from Content-Disposition, not the one in the URL path.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertTrue(ShadowToast.showedToast(String.format(activity.getString(R.string.fgedciffefn), file.getPath())));
        // When done, the saved file is opened by its file URI.
        assertEquals(Uri.fromFile(file), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void pagesErrorsAndDisabledDownloadsOnlyToast() throws Exception {
        BrowserActivity activity = start();
        startDownload(activity, server.url("/page"));
        assertEquals(activity.getString(R.string.bfbdfchjeha), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An unreachable address gets the same toast as the HTML page.
        startDownload(activity, "http://127.0.0.1:1/none.bin");
        assertEquals(activity.getString(R.string.bfbdfchjeha), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AppConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        startDownload(activity, server.url("/files/plain.bin"));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.download_not_allowed)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promptFollowsStoragePermissionAndNetwork() throws Exception {
        BrowserActivity activity = start();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for manage-external-storage brings up a permission dialog whose positive
        // button starts another activity.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        startDownload(activity, server.url("/files/plain.bin"));
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With no active network, no dialog is left showing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        startDownload(activity, server.url("/files/plain.bin"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Mobile data asks for confirmation in a MessageDialog before downloading.
        network(ConnectivityManager.TYPE_MOBILE);
        startDownload(activity, server.url("/files/plain.bin"));
        Dialog mobile = ShadowDialog.getLatestDialog();
        assertTrue(mobile instanceof MessageDialog);
        clickPositive(mobile);
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
    }

    @Test
    public void barShowsProgressPausesAndCancels() throws Exception {
        BrowserActivity activity = start();
        FileDownloader.getImpl().bindService();
        startService();
        String url = server.url("/files/plain.bin");
        // down starts the download directly, without prompts.
        activity.down(url);
        // Paused at once, so the file never completes and the bar stays visible.
        activity.findViewById(R.id.mSingleDownloadPauseBtn).performClick();
        waitForDownload(activity);
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
        assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "plain.bin").exists());

        // Progress is driven by hand through the listener on the add button.
        DownloadStartListener start = (DownloadStartListener) shadowOf(activity.downloadBntAdd).getOnClickListener();
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath("/d/plain.bin");
        // 1024 of 4096 bytes. The message starts with the file name and a newline.
        new AdHostInner(start).progress(task, 1024, 4096);
        assertTrue(activity.downMsg.getText().toString().startsWith("plain.bin\n"));

        activity.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, activity.downloadLayout.getVisibility());
    }

    private BrowserActivity start() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void network(int type) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private void startDownload(BrowserActivity activity, String url) throws InterruptedException {
        // Calls the WebView download hook as a page would. The check behind it runs on the thread
        // pool.
        shadowOf(activity.webView.getView()).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        drainPool();
    }

    /**
     * Waits for a marker task on the pool, then runs whatever was posted to the main looper.
     */
    static void drainPool() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ThreadPoolProvider.getThreadProxyPool().execute(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickPositive(Dialog dialog) {
        // Reaches the positive button by position: the content root, its third child, then that
        // child's second child. Any layout change breaks this.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();
    }

    private void startService() throws InterruptedException {
        Intent intent = null;
        // Polls up to 100 times every 20 ms, about 2 s in all, for the service start the
        // downloader requests.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedService();
        }
        // Creates the requested service and delivers one start command to it.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
    }

    private void waitForDownload(BrowserActivity activity) throws InterruptedException {
        // Waits while the bar is visible, for up to 100 rounds of a 20 ms sleep and 100 ms of
        // looper time. On timeout it returns quietly, and the callers' asserts fail.
        for (int i = 0; i < 100 && activity.downloadLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
