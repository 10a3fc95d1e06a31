package app.webshell.browser;

import com.webapp.browser.support.BrowserConfig;

class DownloadTask implements Runnable {
    final WebDownloadListener outer;
    final String url;

    DownloadTask(WebDownloadListener outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void run() {
        // The check runs on this worker thread. Only the toast is posted to the main thread, and
        // only for URLs that are not downloads.
        if (!outer.outer.isDownloadUrl(outer.outer.hostActivity, url)) {
            BrowserConfig.runInMainThread(new ShowToastTask(this));
        }
    }
}
