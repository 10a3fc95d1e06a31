/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;

/**
 * The android WebChromeClient that {@link WebView#setWebChromeClient} installs on the inner
 * android WebView: it hands each engine callback to the app's X5 client, with the X5
 * WebView in place of the inner view and X5 wrappers around the android objects.
 */
final class SystemWebChromeClient extends android.webkit.WebChromeClient {
    private final WebView owner;
    private final WebChromeClient client;

    SystemWebChromeClient(WebView owner, WebChromeClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        client.onProgressChanged(owner, newProgress);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        client.onReceivedTitle(owner, title);
    }

    @Override
    public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
        client.onReceivedIcon(owner, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
        client.onReceivedTouchIconUrl(owner, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        client.onShowCustomView(view, callback::onCustomViewHidden);
    }

    @Override
    public void onHideCustomView() {
        client.onHideCustomView();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return client.getVideoLoadingProgressView();
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        return client.onCreateWindow(owner, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        return client.onJsAlert(owner, url, message, wrap(result));
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
        return client.onJsConfirm(owner, url, message, wrap(result));
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        client.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        client.onPermissionRequest(new com.tencent.smtt.export.external.interfaces.PermissionRequest() {
            @Override
            public String[] getResources() {
                return request.getResources();
            }

            @Override
            public void grant(String[] resources) {
                request.grant(resources);
            }

            @Override
            public void deny() {
                request.deny();
            }
        });
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The app gets empty FileChooserParams here, unlike X5, which passes the request's accept
        // types and capture mode on.
        return client.onShowFileChooser(owner, filePathCallback::onReceiveValue,
                new WebChromeClient.FileChooserParams() {
                });
    }

    private static com.tencent.smtt.export.external.interfaces.JsResult wrap(final JsResult result) {
        return new com.tencent.smtt.export.external.interfaces.JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }
}
