package app.webshell.browser;

import android.content.DialogInterface;

import app.webshell.browser.support.AdHelper;

class ExitDialogPosListener implements DialogInterface.OnClickListener {

    final BrowserActivity outer;

    ExitDialogPosListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdHelper.addRandomAd(true, outer.hostActivity);
    }
}
