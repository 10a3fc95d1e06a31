package shell.browser.main.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import app.webshell.browser.MainApplication;

class OrientationClickListener implements View.OnClickListener {
    final WebChromeHandler chromeHandler;

    OrientationClickListener(WebChromeHandler chromeHandler) {
        this.chromeHandler = chromeHandler;
    }

    /**
     * The flag is shared app-wide and flipped before use, so each tap alternates portrait and
     * landscape. The helper's context must be an Activity or the cast throws.
     */
    @Override
    public void onClick(View v) {
        //横竖屏切换
        MainApplication.isPortraitMode = !MainApplication.isPortraitMode;
        ((Activity) chromeHandler.helper.context).setRequestedOrientation(MainApplication.isPortraitMode ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
