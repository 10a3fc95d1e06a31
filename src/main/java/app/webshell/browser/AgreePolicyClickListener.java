/*
 * Handles policy agreement: hides the laws panel, stores a consent entry through ConfigCache,
 * continues through jump and then calls givePermissionEx.
 */
package app.webshell.browser;

import android.view.View;

import com.webapp.browser.support.ConfigCache;

class AgreePolicyClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    AgreePolicyClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(View view) {
        outer.lawsInfoFrame.setVisibility(View.GONE);
        // The key and value come from StringDecoder at run time, and consent is written before
        // jump and givePermissionEx run.
        ConfigCache.SetConfig(outer, StringDecoder.decode("w7nHmMSRx5RjxIloYXNBZ3JlZWRMYXfHlGPEiWHHmsSR"), StringDecoder.decode("7p+IZsSTx5RjxIl0cnVlx5RjxIliw7nEkw=="));
        outer.jump();
        outer.givePermissionEx();
    }
}
