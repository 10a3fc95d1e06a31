package com.webapp.browser.support;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    private final Activity context;
    private final String info;
    ToastRunnable(Activity context, String info){
        this.context = context;
        this.info = info;
    }
    @Override
    public void run() {
        Toast.makeText(this.context, this.info, Toast.LENGTH_LONG).show();
    }
}
