package shell.browser.main.web;

import app.webshell.browser.BrowserActivity;
import app.webshell.browser.StringDecoder;
import com.webapp.browser.support.ToastUtil;
import com.webapp.browser.support.PermissionResultCallback;

public class PermissionDeniedCallback implements PermissionResultCallback {
    final WebChromeHandler chromeHandler;

    PermissionDeniedCallback(WebChromeHandler chromeHandler) {
        super();
        this.chromeHandler = chromeHandler;
    }

    public PermissionDeniedCallback(BrowserActivity activity) {
        this((WebChromeHandler) activity.videoHelper.mWebChromeClient);
    }


    @Override
    public void CallBack(Object obj) {
        if (!(Boolean) obj) {
            ToastUtil.showToast(chromeHandler.helper.context, StringDecoder.decode("ZWTEhceUY8SJ5p2D6ZmQ6K+35rGC5aSx6LSlx5RjxInun4jHlsSF"));
        }
    }
}
