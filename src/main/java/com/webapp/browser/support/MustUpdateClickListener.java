package com.webapp.browser.support;

import android.content.DialogInterface;

import app.webshell.browser.StringDecoder;

class MustUpdateClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker updateChecker;
    final String mustUpdate;

    MustUpdateClickListener(UpdateChecker updateChecker, String mustUpdate) {
        this.updateChecker = updateChecker;
        this.mustUpdate = mustUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.mustUpdate.equals(StringDecoder.decode("Y2bEkceUY8SJdHJ1ZceUY8SJZcO5xJE="))) {
            System.exit(0);
        }
    }
}
