/*
 * Stand-in for the Tencent X5 SDK (not the real SDK). Written for this project
 * from its callers: it holds only what the app uses.
 */
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/** A response the app may return from shouldInterceptRequest instead of loading from the network. */
public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
