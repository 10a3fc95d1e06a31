package app.webshell.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
    final BrowserActivity outer;

    MainHandler(BrowserActivity outer) {
        // Bound to the main looper, so init() runs on the UI thread whichever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        if (msg.what == 1) {
            //加载主页
            outer.init();
        }
    }
}
