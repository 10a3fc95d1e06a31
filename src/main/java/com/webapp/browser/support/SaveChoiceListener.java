package com.webapp.browser.support;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

class SaveChoiceListener implements DialogInterface.OnClickListener {
    final ImageLongClickListener outer;
    final WebView.HitTestResult result;

    SaveChoiceListener(ImageLongClickListener outer, WebView.HitTestResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //最后一项为取消
        if (which < 3) {
            // The chosen index 0 to 2 goes to SaveImageTask unchanged. The image URL comes from
            // the hit test's extra, and the save runs on the pool, off the UI thread.
            ThreadPoolProvider.getThreadProxyPool().execute(new SaveImageTask(result.getExtra(), outer.context, which));
        }
    }
}
