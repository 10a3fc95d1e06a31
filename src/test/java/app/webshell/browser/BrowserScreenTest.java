package app.webshell.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.webapp.browser.support.ActivityNav;
import com.webapp.browser.support.AdManager;
import com.webapp.browser.support.ConfigCache;
import com.webapp.browser.support.LicenseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {
    /**
     * Compared only with the URLs the shadow WebView records.
     */
    static final String HOME = "http://127.0.0.1:8000/index.html";
    /**
     * Every started activity, so tearDown can unregister each one from EventBus.
     */
    final List<BrowserActivity> started = new ArrayList<>();

    @Before
    public void reset() {
        clearState();
        AppConfig.replaceflag_mHomeUrl = HOME;
    }

    /**
     * Resets static state that survives between tests in the same JVM: cached config, back-press
     * time, the cached info-flow ad and the app flags.
     */
    static void clearState() {
        ConfigCache.cacheConfig.clear();
        // 0 means no earlier back press, so the first exit only shows a toast.
        ReflectionHelpers.setStaticField(BrowserActivity.class, "lastBackPressTime", 0L);
        ReflectionHelpers.setField(AdManager.getInstance(), "TTNativeExpressAd", null);
        MainApplication.isReady = false;
        MainApplication.isPortraitMode = true;
    }

    @After
    public void tearDown() {
        clearState();
        TTAdSdk.setFillForTests(false);
        for (BrowserActivity a : started) {
            EventBus.getDefault().unregister(a);
        }
    }

    BrowserActivity start(ActivityController<BrowserActivity> controller) {
        BrowserActivity a = controller.setup().get();
        started.add(a);
        // Lets 20 ms of posted startup work run before the test inspects the screen.
        idle(20);
        return a;
    }

    BrowserActivity start() {
        return start(Robolectric.buildActivity(BrowserActivity.class));
    }

    static void idle(long ms) {
        // Advances the paused main looper, running delayed tasks that fall due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ShadowWebView web(BrowserActivity a) {
        return shadowOf(a.webView.getView());
    }

    static int visibility(BrowserActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Collects buttons depth-first in layout order. The indexes used with button() rely on that
     * order.
     */
    static List<Button> buttons(View v, List<Button> out) {
        if (v instanceof Button) {
            out.add((Button) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static Button button(Dialog d, int index) {
        return buttons(d.getWindow().getDecorView(), new ArrayList<>()).get(index);
    }

    /**
     * Accepts the agreement on a throwaway activity so later starts skip it.
     */
    void agree() {
        start().findViewById(R.id.tv_agree).performClick();
    }

    @Test
    public void privacyAgreement() {
        BrowserActivity a = start();
        WebView laws = a.findViewById(R.id.lawsWebView);
        a.findViewById(R.id.linkLaws).performClick();
        assertEquals(View.VISIBLE, visibility(a, R.id.frmWebsite));
        String lawsPage = shadowOf(laws).getLastLoadedUrl();
        assertNotNull(lawsPage);
        a.findViewById(R.id.btnCloseWeb).performClick();
        assertEquals(View.GONE, visibility(a, R.id.frmWebsite));
        a.findViewById(R.id.linkPrivate).performClick();
        assertNotNull(shadowOf(laws).getLastLoadedUrl());
        assertNotEquals(lawsPage, shadowOf(laws).getLastLoadedUrl());

        a.findViewById(R.id.tv_disagree).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Disagreeing shows a toast and loads no page.
        assertNull(web(a).getLastLoadedUrl());

        a.findViewById(R.id.tv_agree).performClick();
        // Cache cleared and app initialised again, as on a fresh launch.
        ConfigCache.cacheConfig.clear();
        ActivityNav.initApp(RuntimeEnvironment.getApplication());
        BrowserActivity later = start();
        assertFalse(later.isFinishing());
        assertEquals(View.GONE, visibility(later, R.id.iv_Law));
        assertEquals(View.VISIBLE, visibility(later, R.id.divWelcome));
    }

    @Test
    public void welcomeCountdownOpensHome() {
        agree();
        BrowserActivity a = start();
        assertEquals(View.VISIBLE, visibility(a, R.id.counterDown));
        assertNull(web(a).getLastLoadedUrl());
        // 1.5 s in, the counter shows 1 or 2. By 3.1 s in total, home is loaded and the welcome is
        // hidden.
        idle(1500);
        assertTrue(a.countDownText.getText().toString().matches("[12]"));
        idle(1600);
        assertEquals(a.homeUrl, web(a).getLastLoadedUrl());
        assertEquals(View.GONE, visibility(a, R.id.divWelcome));
    }

    @Test
    public void splashAdWithoutFillOpensHome() {
        agree();
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AdManager.init(RuntimeEnvironment.getApplication());
        BrowserActivity a = start();
        // With ads on but no fill, the welcome is hidden at once, yet home still loads within 3.1
        // s.
        assertEquals(View.GONE, visibility(a, R.id.divWelcome));
        idle(3100);
        assertEquals(a.homeUrl, web(a).getLastLoadedUrl());
    }

    @Test
    public void homePageIntentAndNewIntent() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity a = start();
        String url = web(a).getLastLoadedUrl();
        // Home gets a query appended whose last value is the id from LicenseDialog.getUniqueId.
        assertTrue(url, url.startsWith(HOME + "?"));
        assertTrue(url, url.endsWith("=" + LicenseDialog.getUniqueId(a)));

        String page = "http://127.0.0.1:8000/page.html";
        ActivityController<BrowserActivity> c = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        // The URL of a VIEW intent is loaded instead of home.
        BrowserActivity b = start(c);
        assertEquals(page, web(b).getLastLoadedUrl());
        // A new intent on the running activity loads its URL as well.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page + "#2")));
        assertEquals(page + "#2", web(b).getLastLoadedUrl());
    }

    @Test
    public void homeUrlWithQueryKeepsIt() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_mHomeUrl = HOME + "?a=1";
        String url = web(start()).getLastLoadedUrl();
        // An existing query is kept, and the added parameters follow after "&".
        assertTrue(url, url.startsWith(HOME + "?a=1&"));
    }

    @Test
    public void navigationBar() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity a = start();
        android.webkit.WebView inner = a.webView.getView();
        ImageButton back = a.findViewById(R.id.btnBack1);
        ImageButton forward = a.findViewById(R.id.btnForward1);
        web(a).getWebViewClient().onPageFinished(inner, HOME);
        // Alpha 0x78 marks a dimmed arrow and 0xff a lit one. Both update on onPageFinished.
        assertEquals(0x78, back.getImageAlpha());
        assertEquals(0x78, forward.getImageAlpha());

        // Two history entries make back available.
        web(a).pushEntryToHistory(HOME);
        web(a).pushEntryToHistory(HOME + "#b");
        web(a).getWebViewClient().onPageFinished(inner, HOME);
        assertEquals(0xff, back.getImageAlpha());
        back.performClick();
        assertEquals(1, web(a).getGoBackInvocations());
        // After going back, the back arrow is dimmed and forward is lit.
        web(a).getWebViewClient().onPageFinished(inner, HOME);
        assertEquals(0x78, back.getImageAlpha());
        assertEquals(0xff, forward.getImageAlpha());
        forward.performClick();
        assertEquals(1, web(a).getGoForwardInvocations());

        // btnMore reloads the page.
        a.findViewById(R.id.btnMore).performClick();
        assertEquals(1, web(a).getReloadInvocations());
        // Leaves home first, so the load from the home button can be observed.
        a.webView.loadUrl(HOME + "#c");
        a.findViewById(R.id.btnHome1).performClick();
        assertEquals(a.homeUrl, web(a).getLastLoadedUrl());
    }

    @Test
    public void reloadAndHomeAddRandomAdsWhenOn() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AdManager.init(RuntimeEnvironment.getApplication());
        BrowserActivity a = start();
        TTAdSdk.setFillForTests(true);
        for (int i = 0; i < 5; i++) {
            // Alternates reload and home five times. With ads and fill on, at least one click
            // serves an ad.
            a.findViewById(i % 2 == 0 ? R.id.btnMore : R.id.btnHome1).performClick();
        }
        idle(10);
        assertNotNull(TTAdSdk.lastServedAd);
    }

    @Test
    public void searchBar() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_search_engine_baidu = "http://127.0.0.1:8000/s?q=";
        BrowserActivity a = start();
        a.searchText.setText("webshell");
        // Enter on plain text searches using the configured engine prefix.
        a.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://127.0.0.1:8000/s?q=webshell", web(a).getLastLoadedUrl());

        a.searchText.setText("127.0.0.1:8000/a-long-page.html");
        a.searchText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        String url = web(a).getLastLoadedUrl();
        // A scheme is added to a bare host and port. The test does not fix which scheme.
        assertTrue(url, url.endsWith("://127.0.0.1:8000/a-long-page.html"));
        assertTrue(a.urlCanLoad(url));

        View.OnFocusChangeListener focus = a.searchText.getOnFocusChangeListener();
        focus.onFocusChange(a.searchText, true);
        // Focus clears the box for typing.
        assertEquals("", a.searchText.getText().toString());
        focus.onFocusChange(a.searchText, false);
        // Losing focus shows the page title cut to 14 characters plus "...".
        assertEquals(a.webView.getTitle().substring(0, 14) + "...", a.searchText.getText().toString());
    }

    @Test
    public void addressesAndPlainText() {
        assertFalse(BrowserActivity.isNetportUrl(null));
        assertFalse(BrowserActivity.isNetportUrl(""));
        assertFalse(BrowserActivity.isNetportUrl("hello world"));
        assertFalse(BrowserActivity.isNetportUrl("example.org"));
        assertTrue(BrowserActivity.isNetportUrl("www.example.org"));
        // The scheme is matched without regard to case.
        assertTrue(BrowserActivity.isNetportUrl("HTTPS://localhost/a"));
        assertTrue(BrowserActivity.isNetportUrl("http://localhost"));

        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity a = start();
        assertEquals(AppConfig.replaceflag_search_engine_baidu + "hello", a.formatUrl("hello"));
        // null formats to an empty string.
        assertEquals("", a.formatUrl(null));
        String address = a.formatUrl("www.example.org/x");
        assertTrue(address, address.endsWith("://www.example.org/x"));
        assertTrue(a.urlCanLoad(address));
        // Formatting an address that already has a scheme returns it unchanged.
        assertEquals(address, a.formatUrl(address));
        assertEquals("https://www.example.org/x", a.formatUrl("https://www.example.org/x"));
        assertEquals("http://localhost/x", a.formatUrl("http://localhost/x"));
    }

    @Test
    public void backGoesBackElseAsksToPressAgain() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity a = start();
        web(a).pushEntryToHistory(HOME);
        web(a).pushEntryToHistory(HOME + "#b");
        // The first back goes back in history. With nothing left, the second asks for another
        // press.
        a.onBackPressed();
        assertEquals(1, web(a).getGoBackInvocations());
        a.onBackPressed();
        assertEquals(a.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void pressAgainWindow() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        BrowserActivity a = start();
        long before = System.currentTimeMillis();
        a.exit();
        long pressed = ReflectionHelpers.getStaticField(BrowserActivity.class, "lastBackPressTime");
        assertTrue(pressed >= before);
        // Moving the last press 2.1 s earlier puts the second exit outside the window, so it shows
        // a toast again instead of finishing.
        ReflectionHelpers.setStaticField(BrowserActivity.class, "lastBackPressTime", pressed - 2100);
        a.exit();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void exitDialogs() {
        AppConfig.replaceflag_IS_SHOW_WELCOME = false;
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        BrowserActivity a = start();
        a.findViewById(R.id.btnExit1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog && d.isShowing());
        // In buttons() order, index 1 dismisses the dialog and index 0 confirms the exit.
        button(d, 1).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btnExit1).performClick();
        button(ShadowDialog.getLatestDialog(), 0).performClick();
        assertTrue(a.isFinishing());

        AppConfig.replaceflag_IS_SHOW_AD = true;
        AdManager.init(RuntimeEnvironment.getApplication());
        BrowserActivity noFill = start();
        noFill.exit();
        // Ads on but no fill still gives the plain message dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        button(ShadowDialog.getLatestDialog(), 0).performClick();
        assertTrue(noFill.isFinishing());

        TTAdSdk.setFillForTests(true);
        BrowserActivity withAd = start();
        withAd.exit();
        Dialog ad = ShadowDialog.getLatestDialog();
        // With fill, exit shows the ad dialog, and confirm finishes the activity.
        assertTrue(ad instanceof FavorStyleDialog && ad.isShowing());
        ad.findViewById(R.id.tv_confirm).performClick();
        assertTrue(withAd.isFinishing());
    }
}
