/*
 * Hides the activity's websiteFrame on tap; the view stays in the layout as GONE and can be shown
 * again.
 */
package app.webshell.browser;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    CloseClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(View view) {
        outer.websiteFrame.setVisibility(View.GONE);
    }
}
