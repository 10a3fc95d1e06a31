package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.AdManager;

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
