package app.webshell.browser;

import android.view.View;

import com.webapp.browser.support.ActivityNav;

class DisagreeClickListener implements View.OnClickListener {

    final BrowserActivity outer;

    DisagreeClickListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // Disagreeing only shows a toast. The activity stays open and nothing else changes.
        ActivityNav.showToast(outer, outer.getString(R.string.hcceebjceet));
    }
}
