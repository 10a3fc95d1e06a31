package shell.browser.main.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.webshell.browser.R;
import app.webshell.browser.StringDecoder;
import app.webshell.browser.BrowserActivity;
import app.webshell.browser.AppConfig;
import app.webshell.browser.MessageDialog;
import app.webshell.browser.MainApplication;
import com.webapp.browser.support.BusEvent;
import com.webapp.browser.support.AudioPermission;
import com.webapp.browser.support.EventBus;
import app.client.core.common.CommonUtil;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class WebChromeHandler extends WebChromeClient {

    Button orientationButton;
    final WebViewHelper helper;
    List<Pair<Integer, Integer>> sizePairs;

    WebChromeHandler(WebViewHelper helper) {
        super();
        this.sizePairs = new ArrayList<>();
        this.helper = helper;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permReq) {
        ((Activity) this.helper.context).runOnUiThread(new PermissionRequestTask(this, permReq));
    }

    final void requestPermissions(String[] arr) {
        String permStr = "";
        Object[] entries = arr;
        int i = 0;
        int n = entries.length;
        while (i < n) {
            Object str = entries[i];
            if (((String) str).contains(StringDecoder.decode("ZsO5xIfHlGPEiUFVRElPX0NBUFRVUkXHlGPEiceUx5jEhw==")) || ((String) str).contains(StringDecoder.decode("7p+IxavEiceUY8SJTUlESV9TWVNFWMeUY8SJYsO8xIk="))) {
                permStr = StringDecoder.decode("x5zHmMSLx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uUkVDT1JEX0FVRElPx5RjxInHmMecxIs=");
            }
            if (((String) str).contains(StringDecoder.decode("x5run4jEjceUY8SJUFJPVEVDVEVEX01FRElBX0lEx5RjxInDucO8xI0=")) || ((String) str).contains(StringDecoder.decode("ZMO5xI/HlGPEiVZJREVPX0NBUFRVUkXHlGPEiWbDusSP"))) {
                permStr = StringDecoder.decode("xavHlsSRx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uQ0FNRVJBx5RjxInHnMO8xJE=");
            }
            ++i;
        }
        if (!"".equals(permStr)) {
            AudioPermission.requestPermissions(this.helper.context, new PermissionDeniedCallback(this), permStr);
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, final String message, final JsResult jsResult) {
        try {
            new MessageDialog(this.helper.context).setTitleEx(this.helper.context.getString(R.string.fcaeaieaebs)).setMessageEx(message).setPositiveButton(this.helper.context.getString(R.string.afehdegdefg), new ConfirmPositiveListener(this, jsResult)).setNegativeButton(this.helper.context.getString(R.string.fabbadifece), new ConfirmNegativeListener(this, jsResult)).show();
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String url, GeolocationPermissionsCallback geo) {
        String title = StringDecoder.decode("xavHlsSFx5RjxInnvZHnq5kgx5RjxInHlMO8xIU=");
        try {
            new MessageDialog(this.helper.context).setTitleEx(this.helper.context.getString(R.string.fcaeaieaebs)).setMessageEx(title + new URL(this.helper.mWebView.getUrl()).getHost() + StringDecoder.decode("w7nun4jEh8eUY8SJIOivt+axguaCqOeahOS9jee9ruS/oeaBr8eUY8SJY2bEhw==")).setPositiveButton(StringDecoder.decode("x5rFq8SJx5RjxInlkIzmhI/HlGPEiWPHmMSJ"), new GeoAllowClickListener(this, geo, url)).setNegativeButton(StringDecoder.decode("7p+Iw7nEi8eUY8SJ5ouS57udx5RjxInHnMO5xIs="), new GeoDenyClickListener(this)).show();
        } catch (Exception e) {
        }
        super.onGeolocationPermissionsShowPrompt(url, geo);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, final String message, final JsResult jsResult) {
        new MessageDialog(this.helper.context).setTitleEx(this.helper.context.getString(R.string.ebcibaigeat)).setMessageEx(message).setTitleIcon(R.drawable.cjibhccfecoicon_question).setPositiveButton(this.helper.context.getString(R.string.afehdegdefg), new ConfirmPositiveListener(this, jsResult)).setNegativeButton(this.helper.context.getString(R.string.fabbadifece), new ConfirmNegativeListener(this, jsResult)).show();
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueB));
        this.showVideoFullScreen(view, customViewCallback);
        super.onShowCustomView(view, customViewCallback);
    }

    private void showVideoFullScreen(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        MainApplication.isReady = true;
        ((Activity) this.helper.context).setRequestedOrientation(MainApplication.isPortraitMode ? 1 : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (this.helper.context instanceof BrowserActivity) {
            ((BrowserActivity) this.helper.context).showFullScreen(true);
        }
        if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER)

        {

            customViewCallback.onCustomViewHidden();
        } else {

        this.helper.mWebView.setVisibility(View.GONE);


        if (this.helper.xCustomView != null){

            customViewCallback.onCustomViewHidden();
            return;}


        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.helper.xCustomView = view;
        ((ViewGroup) ((Activity) this.helper.context).getWindow().getDecorView()).addView(this.helper.xCustomView, layoutParams);
        this.helper.xCustomViewCallback = customViewCallback;
        }
        if (AppConfig.replaceflag_IS_SHOW_DIRECTION) {
            this.orientationButton = new Button(this.helper.context);
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(CommonUtil.dp2px(this.helper.context, 105), CommonUtil.dp2px(this.helper.context, 35));
            marginParams.setMargins(0, CommonUtil.dp2px(this.helper.context, 35), 0, 0);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginParams);
            layoutParams1.addRule(11);
            this.orientationButton.setText(StringDecoder.decode("x5pmxJPHlGPEieWIh+aNouaoquerluWxj8eUY8SJw7zDusST"));
            this.orientationButton.setLayoutParams(layoutParams1);
            ((ViewGroup) ((Activity) this.helper.context).getWindow().getDecorView()).addView(this.orientationButton);
            this.orientationButton.setOnClickListener(new OrientationClickListener(this));
            this.orientationButton.setText(((Activity) this.helper.context).getResources().getConfiguration().orientation == 2 ? StringDecoder.decode("w7rHlsSVx5RjxInliIfmjaLnq5blsY/HlGPEiceUx5jEgQ==") : StringDecoder.decode("YWHEg8eUY8SJ5YiH5o2i5qiq5bGPx5RjxInHlMWrxIM="));
            this.orientationButton.setVisibility(View.VISIBLE);
            this.orientationButton.bringToFront();
            new OrientationHintTimer(this, 60000, 1000).start();
        }
    }


    @Override
    public void onHideCustomView() {
        if (!AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {

        if (this.helper.xCustomView == null) {
            return;
            }
            ((Activity) this.helper.context).setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? 1 : 0);
            this.helper.xCustomView.setVisibility(View.GONE);
            ((ViewGroup) ((Activity) this.helper.context).getWindow().getDecorView()).removeView(this.helper.xCustomView);
            this.helper.xCustomView = null;
            this.helper.xCustomViewCallback.onCustomViewHidden();
            this.helper.mWebView.setVisibility(View.VISIBLE);
            if (this.helper.context instanceof BrowserActivity) {
                ((BrowserActivity) this.helper.context).showFullScreen(false);
            }
        }

        if (this.orientationButton != null) {
            ((ViewGroup) ((Activity) this.helper.context).getWindow().getDecorView()).removeView(this.orientationButton);
            this.orientationButton = null;
        }
    }


    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (this.helper.mCurProgress >= 95 && progress >= 40) {
            this.helper.anim(this.helper.mCurProgress, 100, 100);
        }

        if (progress >= 40) {
            if (this.helper.progressBar.getVisibility() == 0) {
                this.helper.progressBar.setVisibility(View.GONE);
            }
        }

        if (progress >= 60) {
            if (this.helper.mWebView.getVisibility() != 0) {
                this.helper.mWebView.setVisibility(View.VISIBLE);
            }
        }

        super.onProgressChanged(view, progress);
    }

    public void openFileChooser(ValueCallback<Uri> callback) {
        ((BrowserActivity) this.helper.context).uploadCallback = callback;
        ((BrowserActivity) this.helper.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback callback, String acceptType) {
        ((BrowserActivity) this.helper.context).uploadCallback = callback;
        ((BrowserActivity) this.helper.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        ((BrowserActivity) this.helper.context).uploadCallback = callback;
        ((BrowserActivity) this.helper.context).openImageChooserActivity();
    }


    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
        ((BrowserActivity) this.helper.context).uploadCallbackAboveL = filePathCallback;
        ((BrowserActivity) this.helper.context).openImageChooserActivity();
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.helper.xprogressvideo == null) {
            this.helper.xprogressvideo = LayoutInflater.from(this.helper.context).inflate(R.layout.abbcafeiehi, null);
        }
        return this.helper.xprogressvideo;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        helper.addHistory(view, title);
        helper.currTitle = title;
        if (helper.webViewPage != null) {

            helper.webViewPage.onReceivedTitle(helper.currTitle);
        }

    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view,
                                       String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }
}
