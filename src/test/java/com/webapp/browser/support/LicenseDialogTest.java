package com.webapp.browser.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import app.webshell.browser.AppConfig;
import app.webshell.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LicenseDialogTest {
    /**
     * One day in milliseconds. Expiry dates are built from whole days.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // A stored expiry from an earlier test would change what start() shows.
        ConfigCache.cacheConfig.clear();
        // UTC keeps day arithmetic the same on every machine. tearDown restores the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = true;
        AppConfig.replaceflag_REGMACHINE_SECRET = "secret";
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static Activity start() {
        Activity a = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static AlertDialog shown() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static EditText field(AlertDialog register, int index) {
        return (EditText) ((ViewGroup) shadowOf(register).getView()).getChildAt(index);
    }

    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enters a code in field 4 and presses OK. The refusal is a plain message that cannot be
     * cancelled. Its negative button shows a new registration dialog, not the old one.
     */
    private static AlertDialog refused(AlertDialog register, String code) {
        field(register, 4).setText(code);
        click(register, DialogInterface.BUTTON_POSITIVE);
        AlertDialog refusal = shown();
        assertNull(shadowOf(refusal).getView());
        assertFalse(shadowOf(refusal).isCancelable());
        click(refusal, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog again = shown();
        assertNotSame(register, again);
        return again;
    }

    @Test
    public void registrationShowsTheMachineCodeAndRefusesEmptyWrongAndExpiredCodes() {
        Activity a = start();
        String id = LicenseDialog.getUniqueId(a);
        AlertDialog register = shown();
        assertFalse(shadowOf(register).isCancelable());
        // Clicking field 2 copies the machine id to the clipboard.
        field(register, 2).performClick();
        assertEquals(id, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // None of these codes is accepted or stored. The last one decodes to 0 days, which is the
        // base date itself.
        for (String code : new String[]{"", "zzzzzz", "zzzzzz0"}) {
            register = refused(register, code);
            assertEquals(id, field(register, 2).getText().toString());
        }
        assertTrue(ConfigCache.cacheConfig.isEmpty());

        click(register, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(shown()).getView());
    }

    @Test
    public void aStoredExpiryDateIsCheckedAtTheNextStart() {
        long base = LicenseDialog.getFinalDate("0").getTime();
        // The code is (days since base + 30) × 23 in hex. For 1000 days that is 1030 × 23 = 23690,
        // written "5c8a".
        String days = Integer.toHexString((int) ((System.currentTimeMillis() - base) / DAY + 30) * 23);
        start();
        refused(shown(), "zzzzzz" + days);
        assertEquals(1, ConfigCache.cacheConfig.size());
        assertTrue(ConfigCache.cacheConfig.containsValue(LicenseDialog.getFinalDate(days).toString()));

        ShadowToast.reset();
        // At the next start the stored date is checked. One toast is shown and registration is
        // asked for again.
        start();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotNull(field(shown(), 2));
    }

    @Test
    public void hexDecodeTakesOnlyMultiplesOf23() {
        // Decoding gives hex / 23. 0x17 = 23 gives 1. 0x18 = 24 is not a multiple of 23, and
        // non-hex text fails; both give -1.
        assertEquals(1, LicenseDialog.hexDecode("17"));
        assertEquals(-1, LicenseDialog.hexDecode("18"));
        assertEquals(-1, LicenseDialog.hexDecode("zz"));
    }

    @Test
    public void finalDateAddsTheDecodedDaysToTheBaseDate() {
        long base = LicenseDialog.getFinalDate("0").getTime();
        // 0x2e = 46 = 2 × 23, so 2 days. A code that fails to decode gives -1, which is one day
        // before the base.
        assertEquals(base + 2 * DAY, LicenseDialog.getFinalDate("2e").getTime());
        assertEquals(base - DAY, LicenseDialog.getFinalDate("18").getTime());
    }

    @Test
    public void fingerPrintAndMd5AreMd5Hex() {
        // The fingerprint is the first six characters of the MD5 of the joined parts: "ab" + "c" =
        // "abc". Empty or null input gives "" rather than a hash.
        assertEquals("900150", LicenseDialog.getFingerPrint("ab", "c"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ActivityNav.md5("abc"));
        assertEquals("", ActivityNav.md5(""));
        assertEquals("", ActivityNav.md5(null));
    }
}
