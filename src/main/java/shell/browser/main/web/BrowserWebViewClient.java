package shell.browser.main.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;

import app.webshell.browser.StringDecoder;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    final WebViewHelper helper;

    BrowserWebViewClient(WebViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return this.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri;
        try {
            if (url.startsWith(StringDecoder.decode("7p+IYcSRx5RjxIlodHRwx5RjxInDucO8xJE=")) || url.startsWith(StringDecoder.decode("x5xjxJPHlGPEiWh0dHBzx5RjxInHmGPEkw=="))) {
                helper.refreshProgress();
                return false;
            }
            if (url.startsWith("ftp")) {
                helper.refreshProgress();
                return false;
            }
            uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                helper.refreshProgress();
                return false;
            }
        } catch (Exception e) {
            helper.refreshProgress();
            return false;
        }
        String lastPrefix = StringDecoder.decode("x5RjxIPHlGPEiXd0bG9naW5tcXE6Ly/HlGPEiWTHlMSD");
        try {
            // Matching schemes are handed to an external activity; any other scheme is swallowed
            if (url.startsWith(StringDecoder.decode("xavHmsSVx5RjxIl0ZWw6x5RjxInFq8O5xIE=")) || url.startsWith(StringDecoder.decode("ZseUxIXHlGPEiXNtczrHlGPEiceUx5rEhQ==")) || url.startsWith("dc:") || url.startsWith(StringDecoder.decode("ZGPEh8eUY8SJd3RhaTrHlGPEicO5ZMSH")) || url.startsWith(StringDecoder.decode("x5bDucSJx5RjxIl3ZWl4aW46Ly/HlGPEicO5x5jEiQ==")) || url.startsWith(StringDecoder.decode("w7rHmMSLx5RjxIlhbGlwYXlzOi8vx5RjxIlmYsSL")) || url.startsWith(StringDecoder.decode("x5bDucSNx5RjxIlhbGlwYXk6Ly/HlGPEicecx5jEjQ==")) || url.startsWith(StringDecoder.decode("ZcecxI/HlGPEiW1xcWFwaTovL8eUY8SJx5zDusSP")) || url.startsWith(lastPrefix) || url.startsWith(StringDecoder.decode("w7nHmsSRx5RjxIltcXF3cGE6Ly/HlGPEicecZMSR"))) {
                url.startsWith(lastPrefix);
                Intent intent = new Intent(StringDecoder.decode("YmLEk8eUY8SJYW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVfHlGPEiWPFq8ST"), uri);
                helper.context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            helper.refreshProgress();
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (helper.webViewPage != null)
            helper.webViewPage.onReceivedTitle(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        helper.progressBar.setVisibility(View.GONE);
        helper.mWebView.setVisibility(View.VISIBLE);
        if (helper.webViewPage != null)
            helper.webViewPage.onReceivedTitle(webView.getTitle());
        super.onPageFinished(webView, s);
    }
}
