/*
 * Handles long presses on the web view. If the activity's permission check passes, the press lands
 * on an image, and saving pictures is enabled in AppConfig, it shows a single-choice dialog of
 * four options. SaveChoiceListener handles the selection and receives the hit-test result.
 */
package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.webshell.browser.AppConfig;
import app.webshell.browser.BrowserActivity;
import app.webshell.browser.R;

import com.tencent.smtt.sdk.WebView;

class ImageLongClickListener implements View.OnLongClickListener {
    final Activity context;
    final WebView webView;

    ImageLongClickListener(Activity context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the web view's default handling can
        // still run.
        if(!((BrowserActivity)context).checkPermission()) {
            return false;
        }
        //get the webview hit result
        WebView.HitTestResult result = webView.getHitTestResult();
        // Only plain images and images inside links are handled; every other hit type falls
        // through unconsumed.
        if (result.getType() != WebView.HitTestResult.IMAGE_TYPE && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
            return false;
        // With saving disabled, the press is still consumed so nothing else reacts, but no dialog
        // appears.
        if(!AppConfig.replaceflag_IS_SAVEPIC) return true;
        PermissionUtil.givePermission(context);
        String[] items = {
                context.getString(R.string.dbfahbcbecj),
                context.getString(R.string.dedeecdjean),
                context.getString(R.string.eiibdbbdecm),
                context.getString(R.string.fabbadifece)
        };
        // Item index 0 is preselected when the dialog opens.
        AlertDialog builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, 0,
                        new SaveChoiceListener(this, result)
                )
                .create();
        builder.setCancelable(true);
        builder.setTitle(context.getString(R.string.ffbbhifceel));
        builder.show();
        return true;
    }
}
