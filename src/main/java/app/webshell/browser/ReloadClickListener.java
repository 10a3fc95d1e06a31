package app.webshell.browser;

import android.view.View;

import com.webapp.browser.support.AdManager;

class ReloadClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    ReloadClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.webView.reload();
        AdManager.addRandomAd(outer.hostActivity);
    }
}
