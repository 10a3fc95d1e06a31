package app.webshell.browser;

import android.os.Build;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebViewClientImpl extends WebViewClient {

    final BrowserActivity outer;


    WebViewClientImpl(BrowserActivity browserActivity) {
        outer = browserActivity;
    }


    // Links outside the configured inner domains are opened in the external browser;
    // links that cannot be loaded here are handed to a third-party app.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // URLs the activity cannot load go to a third-party app. Loadable ones are then checked
        // against the inner-domain list.
        if (outer.urlCanLoad(url.toLowerCase())) {
            // An empty domain list means no restriction, so every loadable URL stays in this
            // WebView.
            if (!AppConfig.replaceflag_innerDomain.equals("")) {
                String[] innerdomains = AppConfig.replaceflag_innerDomain.split(",");

                boolean found = false;
                for (String domain : innerdomains) {
                    // The match is a case-insensitive substring test anywhere in the URL, not a
                    // comparison of the host.
                    if (url.toLowerCase().contains(domain.toLowerCase())) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    BrowserActivity.openBrowser(outer.hostActivity, url);
                    return true;
                }
            }

            // Returning false lets the WebView load the URL itself.
            return false;
        } else {
            outer.startThirdpartyApp(url);
            return true;
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Message 0 is posted 5000 ms after every page finish, so repeated finishes queue several
        // messages.
        outer.delayHandler.sendEmptyMessageDelayed(0, 5000);

        // changGoForwardButton is called only from API 16 (JELLY_BEAN) up.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            outer.changGoForwardButton(view);
        }

        // The configured script runs after every page finish. An empty string means no script is
        // run.
        if (!"".equals(AppConfig.replaceflag_INJECT_JS)) {
            outer.webView.evaluateJavascript(AppConfig.replaceflag_INJECT_JS, null);
        }

        // When copying is disabled, an additional decoded script is run as well.
        if (!AppConfig.replaceflag_IS_CAN_COPY) {
            outer.webView.evaluateJavascript(StringDecoder.decode("YsWrxIXHlGPEiXdpbmRvdy5hZGRFdmVudExpc3RlbmVyKFwnY29udGV4dG1lbnVcJywgZnVuY3Rpb24oZSl7IFxuICAgIGUucHJldmVudERlZmF1bHQoKTsgXG59KTvHlGPEicO8ZMSF")
                    , null);
        }

        // Three decoded pieces are concatenated, and the middle one is added only when
        // IS_FULLVIDEO_INBROWSER is set. The first and last pieces must therefore form valid
        // script on their own.
        outer.webView.evaluateJavascript(StringDecoder.decode("Yu6fiMSHx5RjxIl2YXIgdmlkZW9zPWRvY3VtZW50LmdldEVsZW1lbnRzQnlUYWdOYW1lKFwndmlkZW9cJyk7XG5mb3IoaT0wO2k8dmlkZW9zLmxlbmd0aDtpKyspXG57XG52aWRlb3NbaV0uYWRkRXZlbnRMaXN0ZW5lcihcJ3dlYmtpdGZ1bGxzY3JlZW5jaGFuZ2VcJywgZnVuY3Rpb24oZSkge1xux5RjxInun4hmxIc=") +
                (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER ? StringDecoder.decode("YcO8xInHlGPEiSAgICAgICAgbG9jYXRpb24uaHJlZj1ldmVudC5zcmNFbGVtZW50LmN1cnJlbnRTcmM7XG7HlGPEicO8ZMSJ") : "") +
                StringDecoder.decode("Y8WrxIvHlGPEiSAgICAgICAgd2luZG93LmphdmFfb2JqLmdldFNvdXJjZShldmVudC5zcmNFbGVtZW50LnZpZGVvV2lkdGg8PWV2ZW50LnNyY0VsZW1lbnQudmlkZW9IZWlnaHQpO30pO1xufceUY8SJY8O8xIs=")
                , null);

    }
}
