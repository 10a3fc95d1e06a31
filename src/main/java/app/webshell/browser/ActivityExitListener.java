package app.webshell.browser;

import android.content.DialogInterface;

class ActivityExitListener implements DialogInterface.OnClickListener {
    final BrowserActivity outer;

    ActivityExitListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.finish();
    }
}
