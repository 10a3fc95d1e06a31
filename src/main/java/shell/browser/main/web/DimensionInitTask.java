package shell.browser.main.web;

import app.webshell.browser.R;
import com.webapp.browser.support.ActivityNav;

class DimensionInitTask implements Runnable {
    final BrowserWebView webView;

    DimensionInitTask(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.slideDistance = webView.getContext().getResources().getDimensionPixelSize(R.dimen.slide_distance);
        webView.contentHeight = ActivityNav.screenHeight - ActivityNav.sStatusBarHight - webView.getContext().getResources().getDimensionPixelSize(R.dimen.top_bar_height);
    }
}
