package app.webshell.browser;

import android.content.DialogInterface;

class BrowserFinishListener implements DialogInterface.OnClickListener {
    final BrowserActivity outer;

    BrowserFinishListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.finish();
    }
}
