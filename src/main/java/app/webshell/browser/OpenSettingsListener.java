package app.webshell.browser;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsListener implements DialogInterface.OnClickListener {

    final BrowserActivity outer;

    OpenSettingsListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();

        final Intent intent = new Intent(StringDecoder.decode("x5rHmsSNx5RjxIlhbmRyb2lkLnNldHRpbmdzLk1BTkFHRV9BTExfRklMRVNfQUNDRVNTX1BFUk1JU1NJT07HlGPEiWXDusSN"));

        outer.startActivity(intent);
    }
}
