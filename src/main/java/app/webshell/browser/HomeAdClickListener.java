package app.webshell.browser;

import android.view.View;

import com.webapp.browser.support.AdManager;

class HomeAdClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    HomeAdClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.webView != null) {
            outer.webView.loadUrl(outer.homeUrl);
        }
        AdManager.addRandomAd(outer.hostActivity);
    }
}
