package app.webshell.browser;

import android.view.View;

class HideViewRunnable implements Runnable {
    final AdHostInner outer;

    HideViewRunnable(AdHostInner outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.outer.downloadLayout.setVisibility(View.GONE);
    }
}
