package app.webshell.browser;

import android.content.DialogInterface;

import com.webapp.browser.support.AdManager;

class ExitDialogPosListener implements DialogInterface.OnClickListener {

    final BrowserActivity outer;

    ExitDialogPosListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button only adds an ad. The activity is not finished, so the user stays on
        // the current screen.
        AdManager.addRandomAd(true, outer.hostActivity);
    }
}
