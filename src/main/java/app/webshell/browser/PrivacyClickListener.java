package app.webshell.browser;

import android.view.View;

class PrivacyClickListener implements View.OnClickListener {

    final BrowserActivity outer;

    PrivacyClickListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // Makes websiteFrame visible first, then loads a decoded address into welcomeWebview.
        outer.websiteFrame.setVisibility(View.VISIBLE);
        outer.welcomeWebview.loadUrl(StringDecoder.decode("7p+IY8SPx5RjxIlmaWxlOi8vL2FuZHJvaWRfYXNzZXQvcmVwbGFjZWZsYWdfcHJpdmF0ZS5odG3HlGPEicO5w7rEjw=="));
    }

}
