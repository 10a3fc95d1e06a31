package app.webshell.browser;

import static app.webshell.browser.ScreensTest.idle;
import static app.webshell.browser.ScreensTest.start;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.webapp.browser.support.AdManager;
import com.webapp.browser.support.ConfigCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Writes a private static field of AdManager so each test starts from a fresh ad state.
     */
    private static void setStatic(String name, Object value) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        ConfigCache.cacheConfig.clear();
        setStatic("mTTAdManager", null);
        setStatic("clickCount", 0);
        setStatic("isLoaded", false);
        // The ad flag is set before AdManager.init in every test.
        AppConfig.replaceflag_IS_SHOW_AD = true;
        AdManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Fill stays off by default, so other tests get no ads unless they turn it on.
        TTAdSdk.setFillForTests(false);
    }

    @Test
    public void splashAdFillsTheWelcomeUntilSkippedAndNoFillLeavesAtOnce() {
        AppConfig.replaceflag_IS_SHOW_REGLAWS = false;
        // Without fill the welcome is already hidden right after start.
        assertEquals(View.GONE, start().welcomeLayout.getVisibility());

        TTAdSdk.setFillForTests(true);
        BrowserActivity a = start();
        TTSplashAd ad = (TTSplashAd) TTAdSdk.lastServedAd;
        assertSame(a.addFrame, ad.getSplashView().getParent());
        assertEquals(View.VISIBLE, a.welcomeLayout.getVisibility());
        // Skipping the splash is what hides the welcome.
        ad.getSplashInteractionListener().onAdSkip();
        assertEquals(View.GONE, a.welcomeLayout.getVisibility());
    }

    @Test
    public void rewardVideoComesEverySpanWithACountdownAndAgainAfterClose() {
        AppConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        AppConfig.replaceflag_IS_SHOWADTIME = true;
        BrowserActivity a = start();
        assertEquals(View.VISIBLE, a.adInfoText.getVisibility());
        // Span "1" starts the countdown at 59 seconds, and one second of idle brings it to 58.
        assertTrue(a.adInfoText.getText().toString().startsWith(a.formatLongToTimeStr(59L)));
        idle(1000);
        assertTrue(a.adInfoText.getText().toString().startsWith(a.formatLongToTimeStr(58L)));

        TTAdSdk.setFillForTests(true);
        // No ad 58 seconds later. The next second ends the span and serves the reward video.
        idle(58000);
        assertNull(TTAdSdk.lastServedAd);
        idle(1000);
        TTRewardVideoAd ad = (TTRewardVideoAd) TTAdSdk.lastServedAd;
        ad.getRewardAdInteractionListener().onAdClose();
        idle(0);
        // Closing the video restarts the countdown at 59.
        assertTrue(a.adInfoText.getText().toString().startsWith(a.formatLongToTimeStr(59L)));
    }

    @Test
    public void clicksShowARewardEveryFourthAndAPopupEverySeventhAfterTheFirst() {
        View home = start().findViewById(R.id.btnHome1);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            TTAdSdk.setFillForTests(true);
            home.performClick();
            idle(0);
            Object ad = TTAdSdk.lastServedAd;
            seen.append(ad == null ? '-' : ad instanceof TTRewardVideoAd ? 'R' : 'P');
        }
        // Over nine clicks, rewards come on the 5th and 9th and the popup on the 8th.
        assertEquals("----R--PR", seen.toString());
    }

    @Test
    public void exitShowsTheAdDialogWithTheInfoFlowAdElseTheMessageDialog() {
        AppConfig.replaceflag_IS_SHOW_EXITDIALOG = true;
        BrowserActivity a = start();
        a.exit();
        // With no info-flow ad loaded, exit falls back to the message dialog.
        MessageDialog noAd = (MessageDialog) ShadowDialog.getLatestDialog();
        TTAdSdk.setFillForTests(true);
        // The positive button keeps the app open and serves an ad. The negative button finishes
        // it.
        noAd.positiveListener.onClick(noAd, 0);
        idle(0);
        assertNotNull(TTAdSdk.lastServedAd);
        assertFalse(a.isFinishing());
        noAd.negativeListener.onClick(noAd, 0);
        assertTrue(a.isFinishing());

        a = start();
        // Starting with fill on loads an info-flow ad, which exit then shows inside the ad dialog.
        TTNativeExpressAd infoFlow = (TTNativeExpressAd) TTAdSdk.lastServedAd;
        a.exit();
        FavorStyleDialog withAd = (FavorStyleDialog) ShadowDialog.getLatestDialog();
        assertSame(infoFlow.getExpressAdView(), ((ViewGroup) withAd.findViewById(R.id.rl_content)).getChildAt(0));
        withAd.findViewById(R.id.tv_cancel).performClick();
        assertFalse(withAd.isShowing());
        assertFalse(a.isFinishing());
        // Runs pending main-looper tasks before exiting again.
        idle(0);
        a.exit();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(a.isFinishing());
    }
}
