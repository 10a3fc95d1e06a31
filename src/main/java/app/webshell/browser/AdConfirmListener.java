package app.webshell.browser;

import android.content.DialogInterface;

import app.browser.main.common.AdManager;

class AdConfirmListener implements DialogInterface.OnClickListener {
    final BrowserActivity outer;

    AdConfirmListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        AdManager.addRandomAd(true, outer.hostActivity);
    }
}
