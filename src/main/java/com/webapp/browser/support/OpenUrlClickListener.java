package com.webapp.browser.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.webshell.browser.StringDecoder;

class OpenUrlClickListener implements DialogInterface.OnClickListener {

    final String url;
    final Context context;

    OpenUrlClickListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode("YsO6xIfHlGPEiWFuZHJvaWQuaW50ZW50LmFjdGlvbi5WSUVXx5RjxInDumTEhw=="), uri);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
