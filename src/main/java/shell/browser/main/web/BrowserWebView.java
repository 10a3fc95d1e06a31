package shell.browser.main.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.webshell.browser.BrowserActivity;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 应用的网页视图
 */
public class BrowserWebView extends WebView {
    View webViewRoot;
    int slideDistance;
    int contentHeight;
    BrowserActivity webViewPage;

    public BrowserWebView(Context context) {
        super(context);
    }

    public BrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewPage(BrowserActivity page) {
        webViewPage = page;
    }

    /**
     * Enables JavaScript, DOM storage and file access. Must run before loading pages that rely on
     * them.
     */
    public void setSetting() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }
}
