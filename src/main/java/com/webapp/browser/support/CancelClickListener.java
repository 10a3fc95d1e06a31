package com.webapp.browser.support;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
    private final RegisterConfirmListener host;
    CancelClickListener(RegisterConfirmListener h){
        host = h;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}
