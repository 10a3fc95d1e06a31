package app.webshell.browser;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FileChooserChromeClient extends WebChromeClient {

    final WebFileChooserActivity outer;

    FileChooserChromeClient(WebFileChooserActivity activity) {
        outer = activity;
    }


    /**
     * The single-Uri overloads store into uploadCallback, and onShowFileChooser stores into
     * uploadCallbackArray. The accept type and capture arguments are ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        outer.uploadCallback = uploadFile;
        outer.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        outer.uploadCallback = uploadFile;
        outer.openFileChooseProcess();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        outer.uploadCallback = uploadFile;
        outer.openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        outer.uploadCallbackArray = filePathCallback;
        outer.openFileChooseProcess();
        // Returning true tells the WebView the chooser is handled here, so the stored callback has
        // to be invoked later.
        return true;
    }
}
