package shell.browser.main.web;

import android.content.DialogInterface;

class GeoDenyClickListener implements DialogInterface.OnClickListener {
    final WebChromeHandler chromeHandler;

    GeoDenyClickListener(WebChromeHandler chromeHandler) {
        super();
        this.chromeHandler = chromeHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
