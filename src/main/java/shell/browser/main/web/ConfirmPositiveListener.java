package shell.browser.main.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class ConfirmPositiveListener implements DialogInterface.OnClickListener {
    final WebChromeHandler chromeHandler;
    final JsResult result;

    ConfirmPositiveListener(WebChromeHandler chromeHandler, JsResult result) {
        this.chromeHandler = chromeHandler;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Makes the page's confirm() return true.
        result.confirm();
    }
}
