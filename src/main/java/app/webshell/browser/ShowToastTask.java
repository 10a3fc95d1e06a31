/*
 * Shows a fixed string resource as a toast on the host activity, reached through DownloadTask's
 * chain of outer references.
 */
package app.webshell.browser;

import com.webapp.browser.support.ToastUtil;

class ShowToastTask implements Runnable {
    final DownloadTask outer;

    ShowToastTask(DownloadTask outer) {
        this.outer = outer;
    }

    public void run() {
        ToastUtil.showToast(this.outer.outer.outer.hostActivity, R.string.bfbdfchjeha);
    }
}
