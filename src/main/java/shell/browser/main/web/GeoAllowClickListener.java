package shell.browser.main.web;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeoAllowClickListener implements DialogInterface.OnClickListener {
    final WebChromeHandler chromeHandler;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeoAllowClickListener(WebChromeHandler chromeHandler, GeolocationPermissionsCallback geo, String str) {
        super();
        this.chromeHandler = chromeHandler;
        this.callback = geo;
        this.origin = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.invoke(this.origin, true, true);
    }
}
