/*
 * Moves the activity's web view one page forward, doing nothing when the view is null or has no
 * forward history.
 */
package app.webshell.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    ForwardClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if ((outer.webView != null) && (outer.webView.canGoForward())) {
            outer.webView.goForward();
        }
    }
}
