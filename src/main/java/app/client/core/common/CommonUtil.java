package app.client.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.io.File;

/**
 * 常用方法，以及包着一个 WebView 的帮助对象（控制链接在内部还是外部打开、返回键后退）
 */
public class CommonUtil {
    public static boolean isDebug = false;
    public static final String TEXT_SIZE_KEY = "text_size";
    public static final String NO_HISTORY_KEY = "no_history";
    //图片加载：0 总是加载，1 仅 WiFi 下加载
    public static int IMAGE_LOAD_MODE = 0;

    final boolean loadInWebView;
    private final WebView webView;

    /**
     * Replaces any WebViewClient and key listener already set on this WebView.
     */
    public CommonUtil(WebView webView, boolean loadInWebView) {
        this.webView = webView;
        this.loadInWebView = loadInWebView;
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    Context getContext() {
        return webView.getContext();
    }

    boolean canGoBack() {
        return webView.canGoBack();
    }

    void goBack() {
        webView.goBack();
    }

    /**
     * 下载完成的安装包交给系统安装
     */
    public static void installApk(Activity activity, File file) {
        // Files not ending in .apk, in any letter case, are ignored with no feedback.
        if (!file.getName().toLowerCase().endsWith(".apk")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest, so 3 dp at density 1.5 gives 4.5 +
        // 0.5, which is 5, and 10 dp gives 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
