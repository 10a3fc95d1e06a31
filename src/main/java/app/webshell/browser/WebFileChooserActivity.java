/*
 * Hosts a BrowserWebView that loads a bundled page with FileChooserChromeClient attached, and
 * routes file picking through a system chooser. The two callback fields are package-visible.
 * openFileChooseProcess starts the picker with request code 0, and onActivityResult passes the
 * result to whichever callback is set, then clears it.
 */
package app.webshell.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import shell.browser.main.web.BrowserWebView;

import com.tencent.smtt.sdk.ValueCallback;

public class WebFileChooserActivity extends Activity {
    private BrowserWebView webView;
    /**
     * Single-Uri callback; it is nulled after each delivery so it fires only once.
     */
    ValueCallback<Uri> uploadCallback;
    /**
     * Array form of the callback; on success it receives a one-element array.
     */
    ValueCallback<Uri[]> uploadCallbackArray;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jaicfaffeih);

        webView = findViewById(R.id.web_filechooser);

        webView.setWebChromeClient(new FileChooserChromeClient(this));

        // The page address is produced by StringDecoder at run time.
        webView.loadUrl(StringDecoder.decode("7p+IYsSPx5RjxIlmaWxlOi8vL2FuZHJvaWRfYXNzZXQvd2VicGFnZS9maWxlQ2hvb3Nlci5odG1sx5RjxIlhw7nEjw=="));
    }

    final void openFileChooseProcess() {
        Intent i = new Intent(StringDecoder.decode("x5zun4jEiceUY8SJYW5kcm9pZC5pbnRlbnQuYWN0aW9uLkdFVF9DT05URU5Ux5RjxIlmx5TEiQ=="));
        i.addCategory(StringDecoder.decode("x5pjxIvHlGPEiWFuZHJvaWQuaW50ZW50LmNhdGVnb3J5Lk9QRU5BQkxFx5RjxIllYcSL"));
        // Accepts any MIME type.
        i.setType("*/*");

        // Request code 0 must match the check in onActivityResult, or the result is not delivered.
        startActivityForResult(
                Intent.createChooser(i,
                        StringDecoder.decode("ZMecxI3HlGPEiXRlc3THlGPEiWLHlMSN")),
                0
        );
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result codes other than OK and CANCELED leave both callbacks untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (uploadCallback != null) {
                    // Inside the OK branch the resultCode test is always false, so only a null
                    // intent yields null here.
                    Uri result = intent == null || resultCode != RESULT_OK
                            ? null
                            : intent.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
                if (uploadCallbackArray != null) {
                    Uri result = intent == null || resultCode != RESULT_OK
                            ? null
                            : intent.getData();
                    // With no data this delivers an array holding one null, not a null array.
                    uploadCallbackArray.onReceiveValue(new Uri[]{result});
                    uploadCallbackArray = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel both callbacks get null whatever the request code, so any pending chooser
            // request is still answered.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (uploadCallbackArray != null) {
                uploadCallbackArray.onReceiveValue(null);
                uploadCallbackArray = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before the superclass teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
