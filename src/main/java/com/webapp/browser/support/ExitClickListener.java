package com.webapp.browser.support;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final ExitConfirmHost exitConfirmHost;

    ExitClickListener(ExitConfirmHost exitConfirmHost) {
        this.exitConfirmHost = exitConfirmHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
