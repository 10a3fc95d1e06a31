package app.webshell.browser;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.webapp.browser.support.ActivityNav;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Starts the app as its host would (not part of the test run): MainApplication from the manifest,
 * BrowserActivity through create, start and resume, with the home URL given as -Dhome=URL and other
 * settings as -Dsettings="replaceflag_NAME=value ..."; prints the visible views and the URL the web view was asked to load,
 * and writes a PNG of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Exit code 0 when the run passes, 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Without -Dhome the configured home URL is kept.
        AppConfig.replaceflag_mHomeUrl = System.getProperty("home", AppConfig.replaceflag_mHomeUrl);
        // Entries are split on whitespace and cut at the first '=', so a value may itself contain
        // '='. Entries without '=' are skipped, and an unknown name makes getField throw and fails
        // the run.
        for (String setting : System.getProperty("settings", "").split("\\s+")) {
            if (setting.contains("=")) {
                Field field = AppConfig.class.getField(setting.substring(0, setting.indexOf('=')));
                String value = setting.substring(setting.indexOf('=') + 1);
                // boolean fields take parseBoolean, so anything but "true" in any case gives
                // false. All other fields are set as String, which throws for other field types.
                field.set(null, field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
            }
        }
        //the app's start-up that reads the settings (ad SDK, X5, stored config) runs again with them
        ActivityNav.initApp(RuntimeEnvironment.getApplication());
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        print(window, "");
        System.out.println("web view asked to load: " + shadowOf(activity.webView.getView()).getLastLoadedUrl());
        // Uses the decor view's size after layout; a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the working directory; target must already exist.
        String png = "target/screen.png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f (app resources, e.g. 0x7f0a0012 >>> 24 = 0x7f) are
        // named; NO_ID and framework ids print no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
