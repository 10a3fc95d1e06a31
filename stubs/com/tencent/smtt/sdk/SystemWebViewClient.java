/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * The android WebViewClient that {@link WebView#setWebViewClient} installs on the inner
 * android WebView: it hands each engine callback to the app's X5 client, with the X5
 * WebView in place of the inner view and X5 wrappers around the android objects.
 */
@SuppressWarnings("deprecation")
final class SystemWebViewClient extends android.webkit.WebViewClient {
    private final WebView owner;
    private final WebViewClient client;

    SystemWebViewClient(WebView owner, WebViewClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return client.shouldOverrideUrlLoading(owner, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
        return client.shouldOverrideUrlLoading(owner, request::getUrl);
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        client.onPageStarted(owner, url, favicon);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        client.onPageFinished(owner, url);
    }

    @Override
    public void onLoadResource(android.webkit.WebView view, String url) {
        client.onLoadResource(owner, url);
    }

    /** android's shouldInterceptRequest(view, WebResourceRequest) comes here by default. */
    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
        com.tencent.smtt.export.external.interfaces.WebResourceResponse response =
                client.shouldInterceptRequest(owner, url);
        if (response == null) {
            return null;
        }
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }

    /** android's onReceivedError(view, request, error) comes here by default for the main frame. */
    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        client.onReceivedError(owner, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
        // The app gets an SslError with no details and a handler that can only cancel; X5 also
        // offers proceed.
        client.onReceivedSslError(owner, handler::cancel,
                new com.tencent.smtt.export.external.interfaces.SslError() {
                });
    }
}
