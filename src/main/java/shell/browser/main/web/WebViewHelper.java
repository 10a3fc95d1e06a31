package shell.browser.main.web;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;

import app.webshell.browser.R;
import app.webshell.browser.StringDecoder;
import app.shell.browser.model.ForbidRule;
import app.webshell.browser.BrowserActivity;
import app.webshell.browser.MainApplication;
import com.webapp.browser.support.PrefStore;
import com.webapp.browser.support.BrowserConfig;
import com.webapp.browser.support.NetworkState;
import app.client.core.common.CommonUtil;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WebViewHelper {
	public BrowserActivity webViewPage;
	public BrowserWebView mWebView;
	public int  mCurProgress = 0;
	private ArrayList<String> loadHistoryUrls = new ArrayList<String>();
	ProgressBar progressBar;
	PageCallback callback;
	Context context;
	String currTitle;
	private List<String> mForbitList;
	private List<ForbidRule> mForbitRules;
	private WebSettings settings;
	private boolean isNohistory = false;
	private int top_search_height;

	public WebViewHelper(BrowserActivity webViewPage, BrowserWebView mWebView, ProgressBar progressBar, Context context){
		this.webViewPage = webViewPage;
		this.mWebView = mWebView;
		this.progressBar = progressBar;
		this.context = context;
		
		init();
	}

	static String getRandomString(int i) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder(i);
		for (int i2 = 0; i2 < i; i2++) {
			sb.append(StringDecoder.decode("ZcO6xJPHlGPEiTAxMjM0NTY3ODlxd2VydHl1aW9wYXNkZmdoamtsenhjdmJubceUY8SJ7p+IZMST").charAt(random.nextInt(36)));
		}
		return StringDecoder.decode("Y8O6xJXHlGPEiWZpbGVfx5RjxIlkx5zEgQ==") + sb.toString();
	}
	public static void base64ToFile(Context context2, String str, String str2) {
		((BrowserActivity)context2).runOnUiThread(new FileWriteTask(context2, str2, str));
	}

	/**
	 * 设置文本大小
	 */
	public void setTextSize(int percent){
		settings.setTextZoom(percent);
	}

	private void init(){
		initWebSettings(mWebView);
		
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.setBackgroundColor(Color.rgb(86, 146, 165));
		progressBar.setPadding(-5, 0, -5, 0);
		progressBar.setSecondaryProgress(0);
		
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setWebChromeClient(mWebChromeClient);
		
		top_search_height = context.getResources().getDimensionPixelSize(R.dimen.ccdhabfheeh);
	}
	
	public WebViewClient mWebViewClient = new BrowserWebViewClient(this);
	
	public WebChromeClient mWebChromeClient = new WebChromeHandler(this);
	
	private void initWebSettings(BrowserWebView mWebView){
		 settings = mWebView.getSettings();
		 mWebView.addJavascriptInterface(new JsBridge(this), StringDecoder.decode("ZsecxIPHlGPEiWphdmFfb2Jqx5RjxInDucO5xIM="));

		loadImage();
		
		//获得文字大小
		BrowserConfig.TEXTSIZE = PrefStore.getInt(MainApplication.getContext(), CommonUtil.TEXT_SIZE_KEY, BrowserConfig.TEXTSIZE);
		if(BrowserConfig.TEXTSIZE < 50){
			BrowserConfig.TEXTSIZE = BrowserConfig.NORMAL;
			PrefStore.putInt(MainApplication.getContext(), CommonUtil.TEXT_SIZE_KEY, BrowserConfig.TEXTSIZE);
		}
		setTextSize(BrowserConfig.TEXTSIZE);
		
		mWebView.setSetting();
	}

	public void initNopicture(){
		isNohistory = PrefStore.getBoolean(MainApplication.getContext(), CommonUtil.NO_HISTORY_KEY, false);
	}
	
	private void loadImage(){
		if(CommonUtil.IMAGE_LOAD_MODE == 0 || (CommonUtil.IMAGE_LOAD_MODE == 1 && NetworkState.isWifiAvailable)){
			settings.setBlockNetworkImage(false);
		}else{
			settings.setBlockNetworkImage(true);
		}
	}
	
	public void setForbitList(List<String> list){
		mForbitList = list;
	}

	public void setForbitRules(List<ForbidRule> list){
		mForbitRules = list;
	}
	
	public boolean inCustomView() {
		return (xCustomView != null);
	}
	
	public void hideCustomView() {
		mWebChromeClient.onHideCustomView();
	}
	/**
	 * 重置进度
	 */
	public void refreshProgress(){
		mCurProgress = 0;
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
		anim(0, 95, 400);
	}
	ValueAnimator backTopAni;
	final void anim(int startValue, int endValue, final int duration) {
		{

			if (		backTopAni!=null && backTopAni.isRunning()) {
				{
					backTopAni.removeAllUpdateListeners();
					backTopAni.cancel();
				}
			}
			{
				backTopAni = ValueAnimator.ofInt(startValue, endValue);
			}
			backTopAni.addUpdateListener(new AnimUpdateListener(this));
			backTopAni.addListener(new AnimEndListener(this));

			backTopAni.setDuration(duration);
			backTopAni.setInterpolator(new DecelerateInterpolator());
			backTopAni.start();
		}
	}
	/**
	 * 加载url的方法
	 */
	public void loadUrl(String url) {
		if(mWebView!=null){
		    mWebView.loadUrl(url);
			loadHistoryUrls.add(url);
		}
	}

	final void addHistory(WebView webView, String str){
	}

	public void onPause(){
		if(mWebView!=null){
			mWebView.onPause();
		}
	}
	
	public void onResume(){
		if(mWebView!=null){
			mWebView.onResume();
            mWebView.resumeTimers();
		}
	}
	private ValueCallback<Uri[]> mFilePathCallback;
	View myNormalView;
	View xCustomView;
	View xprogressvideo;
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;

	public com.tencent.smtt.sdk.ValueCallback<Uri> getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(com.tencent.smtt.sdk.ValueCallback<Uri> argument) {

		this.uploadFile = argument;
	}

	private com.tencent.smtt.sdk.ValueCallback<Uri> uploadFile;


}
