package shell.browser.main.web;

import app.webshell.browser.StringDecoder;
import com.webapp.browser.support.ToastUtil;
import app.shell.browser.util.PermissionResultCallback;

class PermissionDeniedCallback implements PermissionResultCallback {
    final WebChromeHandler chromeHandler;

    PermissionDeniedCallback(WebChromeHandler chromeHandler) {
        super();
        this.chromeHandler = chromeHandler;
    }


    @Override
    public void CallBack(Object obj) {
        if (!(Boolean) obj) {
            ToastUtil.showToast(chromeHandler.helper.context, StringDecoder.decode("ZWTEhceUY8SJ5p2D6ZmQ6K+35rGC5aSx6LSlx5RjxInun4jHlsSF"));
        }
    }
}
