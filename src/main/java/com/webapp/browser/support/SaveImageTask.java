/*
 * Loads one image and saves it to the system gallery through PermissionUtil, passing on the dialog
 * choice index which. If imgUrl contains a marker string, the text after the first comma is turned
 * into a bitmap by Base64ToBitmap; otherwise getBitmap fetches it.
 */
package com.webapp.browser.support;

import android.app.Activity;
import android.graphics.Bitmap;

import app.webshell.browser.StringDecoder;

//runnable for save image
class SaveImageTask implements Runnable {
    final String imgUrl;
    final Activity context;
    final int which;

    SaveImageTask(String imgUrl, Activity context, int which) {
        this.imgUrl = imgUrl;
        this.context = context;
        this.which = which;
    }

    @Override
    public void run() {
        Bitmap bitmap;
        if(imgUrl.contains(StringDecoder.decode("ZWLEhceUY8SJYmFzZTY0LMeUY8SJx5zDusSF"))) {
            // Index 1 of the split is the text after the first comma and before any second one.
            bitmap = PermissionUtil.Base64ToBitmap(imgUrl.split(",")[1]);
        } else {
            bitmap = PermissionUtil.getBitmap(context,imgUrl);
        }
        PermissionUtil.saveToSystemGallery(context,bitmap,which);
    }
}
