package app.webshell.browser;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import shell.browser.main.web.BrowserWebView;

public class VideoActivity extends Activity {

    BrowserWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 先设置布局，再进行其他操作
        setContentView(R.layout.activity_video);

        // 然后初始化WebView等组件
        webView = findViewById(R.id.web_filechooser);
        webView.loadUrl(StringDecoder.decode("ZWXEk8eUY8SJZmlsZTovLy9hbmRyb2lkX2Fzc2V0L3dlYnBhZ2UvZnVsbHNjcmVlblZpZGVvLmh0bWzHlGPEiceUY8ST"));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webView.addJavascriptInterface(new VideoJavascriptInterface(this), StringDecoder.decode("ZseaxJXHlGPEiUFuZHJvaWTHlGPEiWFhxIE="));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // land
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                // port
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(VideoActivity.this, StringDecoder.decode("w7lkxInHlGPEieW8gOWQr1g15YWo5bGP5pKt5pS+5qih5byPx5RjxIljxavEiQ=="), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode("Y2XEi8eUY8SJc3RhbmRhcmRGdWxsU2NyZWVux5RjxInHlMO8xIs="), false);
            data.putBoolean(StringDecoder.decode("x5jHlMSNx5RjxIlzdXBwb3J0TGl0ZVduZMeUY8SJxatmxI0="), false);
            data.putInt(StringDecoder.decode("ZsO6xI/HlGPEiURlZmF1bHRWaWRlb1NjcmVlbseUY8SJY8eaxI8="), 2);

            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode("7p+IZMSRx5RjxIlzZXRWaWRlb1BhcmFtc8eUY8SJx5ZhxJE="), data);
        }
    }

    final void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(VideoActivity.this, StringDecoder.decode("ZWTEk8eUY8SJ5oGi5aSNd2Via2l05Yid5aeL54q25oCBx5RjxInHmMecxJM="), Toast.LENGTH_LONG).show();

            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode("x5hmxJXHlGPEiXN0YW5kYXJkRnVsbFNjcmVlbseUY8SJx5xlxIE="), true);
            data.putBoolean(StringDecoder.decode("w7xlxIPHlGPEiXN1cHBvcnRMaXRlV25kx5RjxIljw7zEgw=="), false);
            data.putInt(StringDecoder.decode("xathxIXHlGPEiURlZmF1bHRWaWRlb1NjcmVlbseUY8SJw7zHlMSF"), 2);
            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode("ZsWrxIfHlGPEiXNldFZpZGVvUGFyYW1zx5RjxIllZcSH"), data);
        }
    }

    final void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(VideoActivity.this, StringDecoder.decode("x5THnMSJx5RjxInlvIDlkK/lsI/nqpfmqKHlvI/HlGPEicO6x5jEiQ=="), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode("YcWrxIvHlGPEiXN0YW5kYXJkRnVsbFNjcmVlbseUY8SJZMeYxIs="), false);
            data.putBoolean(StringDecoder.decode("x5ZlxI3HlGPEiXN1cHBvcnRMaXRlV25kx5RjxInHmMO8xI0="), true);
            data.putInt(StringDecoder.decode("xatkxI/HlGPEiURlZmF1bHRWaWRlb1NjcmVlbseUY8SJw7phxI8="), 2);

            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode("YmHEkceUY8SJc2V0VmlkZW9QYXJhbXPHlGPEicO8x5zEkQ=="), data);
        }
    }

    final void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(VideoActivity.this, StringDecoder.decode("x5jHnMSTx5RjxInpobXpnaLlhoXlhajlsY/mkq3mlL7mqKHlvI/HlGPEicWrYcST"), Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode("Y2HElceUY8SJc3RhbmRhcmRGdWxsU2NyZWVux5RjxInDumPEgQ=="), false);
            data.putBoolean(StringDecoder.decode("YceaxIPHlGPEiXN1cHBvcnRMaXRlV25kx5RjxIliZMSD"), false);
            data.putInt(StringDecoder.decode("x5bFq8SFx5RjxIlEZWZhdWx0VmlkZW9TY3JlZW7HlGPEiceUx5zEhQ=="), 1);

            webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode("w7zDvMSHx5RjxIlzZXRWaWRlb1BhcmFtc8eUY8SJx5RixIc="), data);
        }
    }
}
