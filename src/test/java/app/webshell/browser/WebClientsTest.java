package app.webshell.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.webapp.browser.support.BusEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric tests of the WebView and chrome clients that BrowserActivity installs. AppConfig
 * flags are static, so each test sets the ones it needs before start().
 */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {
    static final String HOME = "http://127.0.0.1:8000/index.html";
    BrowserActivity a;
    android.webkit.WebView inner;
    WebChromeClient chrome;

    /**
     * Records every script given to evaluateJavascript and then keeps the normal shadow behaviour.
     * SCRIPTS is static and so shared by all tests; callers clear it after start() so scripts run
     * during startup are not counted.
     */
    @Implements(android.webkit.WebView.class)
    public static class ScriptLog extends ShadowWebView {
        static final List<String> SCRIPTS = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            SCRIPTS.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * One fake serves as both a JS dialog result and a geolocation callback. got stays null until
     * an answer arrives.
     */
    static class Answer implements JsResult, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback {
        String got;

        public void confirm() {
            got = "confirm";
        }

        public void cancel() {
            got = "cancel";
        }

        public void invoke(String origin, boolean allow, boolean retain) {
            got = origin + allow + retain;
        }
    }

    /**
     * The shared state is static and outlives a test, so it is cleared both before and after each
     * one.
     */
    @Before
    public void reset() {
        BrowserScreenTest.clearState();
        AppConfig.replaceflag_mHomeUrl = HOME;
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
    }

    @After
    public void tearDown() {
        BrowserScreenTest.clearState();
        // The default EventBus is process-wide. An activity left registered would still get events
        // sent by the next test. a stays null if start() was never reached.
        if (a != null) {
            EventBus.getDefault().unregister(a);
        }
    }

    void start() {
        a = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserScreenTest.idle(20);
        // The shadows are looked up on the platform WebView behind a.webView. The chrome client is
        // taken from videoHelper and called directly.
        inner = a.webView.getView();
        chrome = a.videoHelper.mWebChromeClient;
    }

    /**
     * The client is fetched on every call, so the test always uses the one currently set on the
     * WebView.
     */
    WebViewClient client() {
        return shadowOf(inner).getWebViewClient();
    }

    /**
     * Returns the topmost child of the decor view when it is a Button, else null. This is how the
     * tests find the orientation button shown during full-screen video.
     */
    Button lastButton() {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof Button ? (Button) last : null;
    }

    /**
     * false means the WebView loads the URL itself; true means the app handled it. A fake http
     * handler is registered so the outside link resolves to a chooser that wraps an ACTION_VIEW
     * intent.
     */
    @Test
    public void linkRouting() {
        AppConfig.replaceflag_innerDomain = "127.0.0.1";
        start();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(browser, filter);
        ShadowActivity shadow = shadowOf(a);

        assertFalse(client().shouldOverrideUrlLoading(inner, "http://127.0.0.1:8000/in.html"));
        assertNull(shadow.getNextStartedActivity());
        assertTrue(client().shouldOverrideUrlLoading(inner, "http://localhost:8000/out.html"));
        Intent chooser = shadow.getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://localhost:8000/out.html", view.getDataString());
        // A non-http scheme is started directly, not through a chooser.
        assertTrue(client().shouldOverrideUrlLoading(inner, "market://details?id=x"));
        assertEquals("market://details?id=x", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void innerDomainRule() {
        start();
        // Before this test sets innerDomain, every http link stays in the WebView.
        assertFalse(client().shouldOverrideUrlLoading(inner, "http://localhost/a"));
        // innerDomain is a comma-separated list. It is read at call time, matched
        // case-insensitively, matched on subdomains, and ignores the port.
        AppConfig.replaceflag_innerDomain = "Example.ORG,127.0.0.1";
        assertFalse(client().shouldOverrideUrlLoading(inner, "https://WWW.example.org/a"));
        assertFalse(client().shouldOverrideUrlLoading(inner, "http://127.0.0.1:8000/b"));
        assertTrue(client().shouldOverrideUrlLoading(inner, "http://localhost/a"));
    }

    @Test
    @Config(shadows = ScriptLog.class)
    public void pageFinished() {
        AppConfig.replaceflag_IS_CAN_COPY = false;
        AppConfig.replaceflag_INJECT_JS = "document.title";
        start();
        ScriptLog.SCRIPTS.clear();
        // Together, copy blocking and INJECT_JS add two scripts to the one that runs with neither.
        // The INJECT_JS text is run verbatim, and both flags are read on each call.
        client().onPageFinished(inner, HOME);
        assertEquals(3, ScriptLog.SCRIPTS.size());
        assertTrue(ScriptLog.SCRIPTS.contains("document.title"));
        AppConfig.replaceflag_IS_CAN_COPY = true;
        AppConfig.replaceflag_INJECT_JS = "";
        ScriptLog.SCRIPTS.clear();
        client().onPageFinished(inner, HOME);
        assertEquals(1, ScriptLog.SCRIPTS.size());

        // A new title only updates the search text; it must not load anything.
        String loaded = shadowOf(inner).getLastLoadedUrl();
        shadowOf(inner).getWebChromeClient().onReceivedTitle(inner, "Shop");
        assertEquals("Shop", a.searchText.getText().toString());
        assertEquals(loaded, shadowOf(inner).getLastLoadedUrl());
    }

    @Test
    public void pullToRefreshReloads() {
        AppConfig.replaceflag_IS_WEB_DOWNPULL = true;
        start();
        assertSame(a.findViewById(R.id.webview2), a.webView);
        PtrFrameLayout ptr = a.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        ptr.autoRefresh(true);
        assertEquals(1, shadowOf(inner).getReloadInvocations());
    }

    @Test
    public void jsAlertShowsDialogAndConfirms() {
        start();
        Answer r = new Answer();
        assertTrue(chrome.onJsAlert(a.webView, HOME, "hi", r));
        MessageDialog d = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Button 1 confirms and button 0 cancels; either choice closes the dialog.
        BrowserScreenTest.button(d, 1).performClick();
        assertEquals("confirm", r.got);
        assertFalse(d.isShowing());
    }

    @Test
    public void jsDialogAnswers() {
        start();
        Answer alert = new Answer();
        chrome.onJsAlert(a.webView, HOME, "hi", alert);
        BrowserScreenTest.button(ShadowDialog.getLatestDialog(), 0).performClick();
        assertEquals("cancel", alert.got);
        Answer yes = new Answer();
        assertTrue(chrome.onJsConfirm(a.webView, HOME, "sure?", yes));
        // Back does not close a confirm dialog or answer it. Only a button answers it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(yes.got);
        BrowserScreenTest.button(ShadowDialog.getLatestDialog(), 1).performClick();
        assertEquals("confirm", yes.got);
        Answer no = new Answer();
        chrome.onJsConfirm(a.webView, HOME, "sure?", no);
        BrowserScreenTest.button(ShadowDialog.getLatestDialog(), 0).performClick();
        assertEquals("cancel", no.got);
    }

    @Test
    public void geolocationAsks() {
        start();
        Answer geo = new Answer();
        // Nothing is granted until the user presses button 1. Then invoke gets the origin, allow
        // true and retain true.
        chrome.onGeolocationPermissionsShowPrompt("http://127.0.0.1:8000", geo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(geo.got);
        BrowserScreenTest.button(ShadowDialog.getLatestDialog(), 1).performClick();
        assertEquals("http://127.0.0.1:8000truetrue", geo.got);
    }

    @Test
    public void mediaRequestsAskForPermission() {
        start();
        // The page request is always granted at once. Audio and video capture each lead to a
        // different runtime permission request.
        String audio = request(android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        String video = request(android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        assertNotNull(audio);
        assertNotNull(video);
        assertNotEquals(audio, video);
        ShadowActivity.PermissionsRequest last = shadowOf(a).getLastRequestedPermission();
        // An unknown resource is granted without a new runtime permission request.
        request("other");
        assertSame(last, shadowOf(a).getLastRequestedPermission());
    }

    /**
     * Returns the first permission of the last runtime request, or null if there was none.
     */
    String request(String resource) {
        final boolean[] granted = {false};
        chrome.onPermissionRequest(new PermissionRequest() {
            public String[] getResources() {
                return new String[]{resource};
            }

            public void grant(String[] resources) {
                granted[0] = true;
            }

            public void deny() {
            }
        });
        assertTrue(granted[0]);
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        return p == null ? null : p.requestedPermissions[0];
    }

    @Test
    public void progressAnimatesBar() {
        start();
        ProgressBar bar = a.findViewById(R.id.progressBar1);
        chrome.onProgressChanged(a.webView, 30);
        assertEquals(View.VISIBLE, bar.getVisibility());
        a.webView.setVisibility(View.GONE);
        a.videoHelper.mCurProgress = 95;
        // At 100 the bar is hidden and the WebView shown again. The bar's progress only reaches
        // 100 after idling.
        chrome.onProgressChanged(a.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        BrowserScreenTest.idle(200);
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void fullScreenVideo() {
        start();
        View video = new View(a);
        Answer hidden = new Answer();
        chrome.onShowCustomView(video, hidden::confirm);
        // The video view goes onto the decor view, and the search bar and WebView are hidden.
        assertSame(a.getWindow().getDecorView(), video.getParent());
        assertEquals(View.GONE, a.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.GONE, a.webView.getVisibility());

        // Back during full-screen video clears isReady, shows the search bar and forces portrait.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(MainApplication.isReady);
        assertEquals(View.VISIBLE, a.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        // Hiding detaches the view, runs the callback, shows the WebView and removes the
        // orientation button.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals("confirm", hidden.got);
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        assertNull(lastButton());
    }

    @Test
    public void orientationButtonAndTimer() {
        start();
        chrome.onShowCustomView(new View(a), () -> { });
        Button orientation = lastButton();
        // One click switches to landscape and clears isPortraitMode.
        orientation.performClick();
        assertFalse(MainApplication.isPortraitMode);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The button has been removed once 61 s of idle time have passed.
        BrowserScreenTest.idle(61000);
        assertNull(orientation.getParent());
    }

    @Test
    public void videoInBrowserHandsViewBack() {
        // With FULLVIDEO_INBROWSER the view is handed back at once: the callback runs, and nothing
        // is attached or added.
        AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER = true;
        AppConfig.replaceflag_IS_SHOW_DIRECTION = false;
        start();
        View video = new View(a);
        Answer hidden = new Answer();
        chrome.onShowCustomView(video, hidden::confirm);
        assertEquals("confirm", hidden.got);
        assertNull(video.getParent());
        assertNull(lastButton());
        shadowOf(inner).pushEntryToHistory(HOME);
        shadowOf(inner).pushEntryToHistory(HOME + "#v");
        // With two history entries, back goes back once in the WebView and the key event is
        // consumed.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(inner).getGoBackInvocations());
    }

    @Test
    public void busMessages() {
        start();
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        // codeValueA, with an ad span and ad time on, shows a non-empty ad info text.
        com.webapp.browser.support.EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueA));
        BrowserScreenTest.idle(10);
        assertEquals(View.VISIBLE, a.adInfoText.getVisibility());
        assertNotEquals("", a.adInfoText.getText().toString());

        MainApplication.isPortraitMode = false;
        com.webapp.browser.support.EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueB));
        BrowserScreenTest.idle(10);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());

        // The payload of codeValueC is loaded after passing through formatUrl.
        com.webapp.browser.support.EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueC, "hello"));
        assertEquals(a.formatUrl("hello"), shadowOf(inner).getLastLoadedUrl());
    }
}
