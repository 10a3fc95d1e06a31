package app.webshell.browser;

import android.view.View;

class WebBackListener implements View.OnClickListener {
    final BrowserActivity outer;

    WebBackListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        // On the first page, or before the view exists, the click does nothing.
        if ((outer.webView != null) && (outer.webView.canGoBack())) {
            outer.webView.goBack();
        }
    }
}
