package app.webshell.browser;

class LoadJsRunnable implements Runnable {
    final BrowserActivity outer;
    final String js;

    LoadJsRunnable(BrowserActivity outer, String js) {
        this.outer = outer;
        this.js = js;
    }

    @Override
    public void run() {
        outer.webView.loadUrl(js);
    }
}
