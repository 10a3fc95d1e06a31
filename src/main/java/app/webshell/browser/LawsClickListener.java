package app.webshell.browser;

import android.view.View;

class LawsClickListener implements View.OnClickListener {

    final BrowserActivity outer;

    LawsClickListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // Makes websiteFrame visible first, then loads a decoded address into welcomeWebview.
        outer.websiteFrame.setVisibility(View.VISIBLE);
        outer.welcomeWebview.loadUrl(StringDecoder.decode("x5RhxI3HlGPEiWZpbGU6Ly8vYW5kcm9pZF9hc3NldC9yZXBsYWNlZmxhZ19sYXdzLmh0bceUY8SJx5xlxI0="));
    }
}
