/*
 * Runnable that tells the RefreshHandler's refreshLayout that its refresh has finished.
 */
package app.webshell.browser;

class RefreshCompleteTask implements Runnable {
    final RefreshHandler outer;

    RefreshCompleteTask(RefreshHandler outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.refreshLayout.refreshComplete();
    }
}
