package app.webshell.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.webapp.browser.support.LicenseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsAndOpensHomeAfterAgreement() {
        AppConfig.replaceflag_mHomeUrl = "http://127.0.0.1:8000/index.html";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before agreeing, both bars, the law icon and the web view are all shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigateBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_Law).getVisibility());
        assertTrue(activity.webView.isShown());

        // Agreeing loads the home URL with a query whose last value is the device's unique id, and
        // hides the welcome view.
        activity.findViewById(R.id.tv_agree).performClick();

        String url = shadowOf(activity.webView.getView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8000/index.html?"));
        assertTrue(url, url.endsWith("=" + LicenseDialog.getUniqueId(activity)));
        assertEquals(View.GONE, activity.findViewById(R.id.divWelcome).getVisibility());
    }
}
