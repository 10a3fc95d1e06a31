package app.webshell.browser;

import app.webshell.browser.util.ThreadProxyPool;

import com.tencent.smtt.sdk.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final BrowserActivity outer;

    WebDownloadListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onDownloadStart(String address, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadProxyPool.getThreadProxyPool().execute(new DownloadTask(this, address));
    }
}
