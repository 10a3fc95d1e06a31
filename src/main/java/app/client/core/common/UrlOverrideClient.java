/*
 * WebViewClient that decides where links opened in the page go. URLs starting with one of two
 * decoded prefixes, or with "ftp", load in the same WebView when CommonUtil.loadInWebView is set.
 * Otherwise they, like all other URLs, are parsed as intents and sent to another app. The page
 * start, finish and error callbacks only defer to the base class.
 */
package app.client.core.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webshell.browser.StringDecoder;

import java.net.URISyntaxException;

/**
 * 重写 WebViewClient 控制web内部加载的链接和web外部拉起的链接
 */
class UrlOverrideClient extends WebViewClient {

    final CommonUtil commonUtil;

    UrlOverrideClient(CommonUtil commonUtil) {
        this.commonUtil = commonUtil;
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final android.webkit.WebView view, final String url) {
        if (url.startsWith(StringDecoder.decode("x5pjxJPHlGPEiWh0dHDHlGPEicWrY8ST"))
                || url.startsWith(StringDecoder.decode("w7zHlMSVx5RjxIlodHRwc8eUY8SJx5xlxIE="))
                || url.startsWith("ftp")) {
            // Returning true tells the WebView the URL is handled here, so it does not load it
            // itself.
            if (commonUtil.loadInWebView) {
                // WebView加载
                view.loadUrl(url);
                return true;
            } else {
                Intent intent;
                try {
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    // A URL that cannot be parsed as an intent returns false, so the WebView loads
                    // it normally.
                    return false;
                }
                // forbid explicit call去拉起
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    commonUtil.getContext().startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // When no app handles the intent, returning false falls back to the WebView.
                    return false;
                }
            }
        } else {
            // Every other URL goes straight to intent dispatch, whatever loadInWebView says.
            Intent intent;
            try {
                intent = Intent.parseUri(url,
                        Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return false;
            }
            // forbid explicit call去拉起
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                commonUtil.getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
