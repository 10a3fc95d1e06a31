/*
 * When the web view starts a download, hands the address to a DownloadTask run on
 * ThreadPoolProvider's pool, off the calling thread. The user agent, disposition, MIME type and
 * length are ignored.
 */
package app.webshell.browser;

import com.webapp.browser.support.ThreadPoolProvider;

import com.tencent.smtt.sdk.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final BrowserActivity outer;

    WebDownloadListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onDownloadStart(String address, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadPoolProvider.getThreadProxyPool().execute(new DownloadTask(this, address));
    }
}
