package app.webshell.browser;

import android.os.Handler;

class ClipboardClearRunnable implements Runnable {
    final BrowserActivity outer;
    final Handler handler;

    ClipboardClearRunnable(BrowserActivity outer, Handler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void run() {
        outer.clearClipboard();
        handler.postDelayed(this, 2000);
    }
}
