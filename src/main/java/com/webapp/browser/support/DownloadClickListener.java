package com.webapp.browser.support;

import android.content.DialogInterface;

import app.webshell.browser.BrowserActivity;

class DownloadClickListener implements DialogInterface.OnClickListener{
    private final UpdateChecker checker;
    private final String downloadUrl;
    DownloadClickListener(UpdateChecker checker, String downloadUrl){
        this.checker = checker;
        this.downloadUrl = downloadUrl;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        ((BrowserActivity)this.checker.context).isDownloadUrl(this.checker.context, downloadUrl);
    }
}
