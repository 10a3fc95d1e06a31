package com.webapp.browser.support;

import android.app.Activity;
import android.content.DialogInterface;

class RegisterClickListener implements DialogInterface.OnClickListener {
    final Activity context;
    final String tips;
    final String keyCode;

    RegisterClickListener(Activity context, String tips, String keyCode) {
        this.context = context;
        this.tips = tips;
        this.keyCode = keyCode;
    }

    public void onClick(DialogInterface dialog, int which) {
        LicenseDialog.showRegister(this.context, this.tips, this.keyCode);
    }
}
