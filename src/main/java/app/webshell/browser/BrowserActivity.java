package app.webshell.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import shell.webapp.browser.camera.activity.CameraActivity;
import shell.webapp.browser.camera.activity.CameraChecker;
import shell.browser.main.web.WebViewHelper;
import shell.browser.main.web.BrowserWebView;
import shell.browser.main.web.PermissionDeniedCallback;
import com.webapp.browser.support.PrefStore;
import com.webapp.browser.support.PermissionUtil;
import com.webapp.browser.support.BusEvent;
import com.webapp.browser.support.ToastUtil;
import com.webapp.browser.support.TipsDialog;
import com.webapp.browser.support.LicenseDialog;
import com.webapp.browser.support.BrowserConfig;
import com.webapp.browser.support.SplashAdView;
import com.webapp.browser.support.AppUtil;
import com.webapp.browser.support.AdManager;
import com.webapp.browser.support.AudioPermission;
import com.webapp.browser.support.ConfigCache;
import com.webapp.browser.support.BaseSplashAd;
import com.webapp.browser.support.EventBus;
import com.webapp.browser.support.ActivityNav;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity extends Activity {

    private static final String TAG = "==";

    public static final int PERMISSION_REQUEST_CODE = 0x00001;
    public static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    public static final int DEFAULT_REQUEST_CODE = 0;

    private static final int DEFAULT_FLAG = 1;

    public static boolean isNetportUrl(String url) {
        if (url == null || url.equals("")) {
            return false;
        }
        return url.toLowerCase().startsWith(app.webshell.browser.StringDecoder.decode("x5jHmsSPx5RjxIlodHRwOi8vx5RjxIlmZMSP")) || url.toLowerCase().startsWith(app.webshell.browser.StringDecoder.decode("7p+IZsSRx5RjxIlodHRwczovL8eUY8SJx5bDusSR")) || url.split("\\.").length > 2;
    }

    public static void
    openBrowser(final Context context, final String
                                          urlString) {
        PackageManager packageManager = context.getPackageManager();
        Intent browserIntent = new Intent(app.webshell.browser.StringDecoder.decode("ZmHEk8eUY8SJYW5kcm9pZC5pbnRlbnQuYWN0aW9uLk1BSU7HlGPEiWTHnMST"), null);
        browserIntent.addCategory(app.webshell.browser.StringDecoder.decode("ZsWrxJXHlGPEiWFuZHJvaWQuaW50ZW50LmNhdGVnb3J5LkJST1dTQUJMRceUY8SJw7run4jEgQ=="));
        // 尝试匹配所有可能的浏览器，
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String VIEW_ACTION = app.webshell.browser.StringDecoder.decode("xatlxIPHlGPEiWFuZHJvaWQuaW50ZW50LmFjdGlvbi5WSUVXx5RjxInDuWHEgw==");
        if(resInfos != null && resInfos.size()>0) {
            for(ResolveInfo resInfo: resInfos) {
                String packageName = packageManager.getApplicationLabel(resInfo.activityInfo.applicationInfo).toString().toLowerCase(Locale.ROOT);
                if (packageName.contains(app.webshell.browser.StringDecoder.decode("w7zHnMSFx5RjxIlicm93c2Vyx5RjxInHmseUxIU=")) ||
                        packageName.contains(app.webshell.browser.StringDecoder.decode("w7xhxIfHlGPEieeAj+imveWZqMeUY8SJx5xjxIc=")) ||
                        packageName.contains(app.webshell.browser.StringDecoder.decode("YmbEiceUY8SJ5rWP6KeI5Zmox5RjxInHlsO8xIk="))) {
                    Intent intent = new Intent();
                    intent.setAction(VIEW_ACTION);
                    intent.setData(Uri.parse(urlString));
                    intent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
                    context.startActivity(intent);
                    return;
                }
            }
        }
        // 如果上面的没有正常跳转，就打开系统的选择列表
        Intent intent = new Intent();
        intent.setAction(VIEW_ACTION);
        intent.setData(Uri.parse(urlString));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 有浏览器
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_browser)));
        }
    }
    private static final int BUTTON_SIZE = 14;
    private AlertDialog permissionDialog;
    private static long lastBackPressTime=System.currentTimeMillis();
    public Activity hostActivity;
    public ValueCallback<Uri[]> uploadCallbackAboveL;
    public ValueCallback<Uri> uploadCallback;
    TextView countDownText;
    FrameLayout websiteFrame;
    private ImageButton forwardButton;
    private ImageButton moreButton;
    private ImageView qrCodeIcon;
    private ImageButton exitButton;
    private LinearLayout videoContainer;
    private String id= app.webshell.browser.StringDecoder.decode("YmXEi8eUY8SJZG93bi5hcGvHlGPEicO8x5zEiw==");
    private boolean storagePermissionOk=false;//检测清单文件中已添加权限，但7.0+系统没有授权时返回无权限
    private Button downloadBntStart;
    private URL intentUrl;
    private boolean fullScreenEnabled = false;

    private static final int PROGRESS_MAX = 100;
    private final int INITIAL_STATE = 0;
    private final int DISABLED_ALPHA = 0x78;
    private final int ENABLED_ALPHA = 0xff;
    WebView welcomeWebview;
    FrameLayout lawsInfoFrame;
    RelativeLayout addFrame;
    public WebViewHelper videoHelper;
    private ImageButton backButton;
    String homeUrl = "";

    EditText searchText;
    private ImageButton homeButton;
    TextView disagreeButton;
    TextView agreeButton;
    ViewGroup welcomeLayout;
    ViewGroup websiteLayout;
    ImageView welcomeImage;
    private BrowserWebView webView1;
    Uri lastUri;
    View downloadLayout;
    private ValueCallback<Uri> singleUploadCallback;
    Uri cameraOutputUri;
    TextView downMsg;
    Button downloadBntAdd;
    Button downloadBntPause;
    BaseSplashAd welcomeAd;

    static String[] storagePermissions=new String[]{app.webshell.browser.StringDecoder.decode("x5zDusSHx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uUkVBRF9FWFRFUk5BTF9TVE9SQUdFx5RjxInHlGPEhw=="),app.webshell.browser.StringDecoder.decode("x5RixInHlGPEiWFuZHJvaWQucGVybWlzc2lvbi5XUklURV9FWFRFUk5BTF9TVE9SQUdFx5RjxIlkZsSJ")};
    Handler uiHandler = MainApplication.getHandler();
    Handler delayHandler = new MainHandler(this);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity=this;
        setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //MainActivity的启动模式是SingleTask
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();//防止重复启动栈
            return;
        }
        String agreen=ConfigCache.GetConfig(this, app.webshell.browser.StringDecoder.decode("x5zDucSRx5RjxIloYXNBZ3JlZWRMYXfHlGPEicWrYcSR"), app.webshell.browser.StringDecoder.decode("x5THlsSTx5RjxIlmYWxzZceUY8SJx5jDvMST"));
        boolean agree=agreen.equals(app.webshell.browser.StringDecoder.decode("ZMO6xJXHlGPEiXRydWXHlGPEiWRixIE="));
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {
            agree=true;
        }
        if (agree) {//已经同意了隐私
            givePermissionEx();
        }

        if(AppConfig.replaceflag_IS_FULL_SCREEN){
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        BrowserConfig.setStatusBarColor(BrowserActivity.this, Color.parseColor(AppConfig.replaceflag_STATUSBARCOLOR));
        setContentView(R.layout.activity_browser);
        homeUrl = AppConfig.replaceflag_mHomeUrl;
        homeUrl+=(homeUrl.contains("?")?"&":"?")+ app.webshell.browser.StringDecoder.decode("xatlxIPHlGPEiW9haWQ9x5RjxInHmMeYxIM=")+ LicenseDialog.getUniqueId(this);
        EventBus.register(this);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                intentUrl = new URL(intent.getData().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception ex) {

            }
        }
        try {
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {

        }

        adInfoText = (TextView) findViewById(R.id.txtAdInfo);
        welcomeLayout = (ViewGroup) findViewById(R.id.divWelcome);
        websiteLayout = (LinearLayout) findViewById(R.id.divWebsite);
        this.webView1 = (BrowserWebView) findViewById(R.id.webview1);
        //防截屏
        if (!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initBtnListenser();//初始化按钮点击事件
        final PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        webView1.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL ? View.GONE : View.VISIBLE);
        ptrFrame.setVisibility(AppConfig.replaceflag_IS_WEB_DOWNPULL ? View.VISIBLE : View.GONE);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setPtrHandler(new RefreshHandler(this, ptrFrame));
        //初始化加载主页
        delayHandler.sendEmptyMessageDelayed(1, 10);
        if(AppConfig.replaceflag_IS_SHOW_AD) {
            //信息流广告
            AdManager.getInstance().getAd(BrowserActivity.this, AppConfig.replaceflag_infoFlowAd);
        }
        if (AppConfig.replaceflag_IS_SHOW_TIPSDIALOG) {
            TipsDialog.show(BrowserActivity.this, AppConfig.replaceflag_TIPS_DIALOG_INFO, AppConfig.replaceflag_TIPS_DIALOG_URL, AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
        }
        if (AppConfig.replaceflag_IS_SHOW_CHECKVERSION) {
            AppUtil.show(BrowserActivity.this, AppConfig.replaceflag_CHECKVERSION_URL, AppConfig.replaceflag_CHECKVERSION_EVERYTIME);
        }
        if (AppConfig.replaceflag_IS_SHOW_REGMACHINE) {
            LicenseDialog.show(BrowserActivity.this, AppConfig.replaceflag_REGMACHINE_TIPS, AppConfig.replaceflag_REGMACHINE_SECRET);
        }
        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) > 0) {
            PopVideoAd();
        }
        welcomeLayout.setVisibility(AppConfig.replaceflag_IS_SHOW_WELCOME ? View.VISIBLE : View.GONE);
        EditText editText = new EditText(this);
        editText.setOnTouchListener(new TouchBlocker(BrowserActivity.this));
        //下载相关
        downMsg = (TextView) findViewById(R.id.mSingleDownloadInfoLabel);
        downloadBntAdd = (Button) findViewById(R.id.mSingleDownloadAddBtn);
        downloadBntPause = (Button) findViewById(R.id.mSingleDownloadPauseBtn);
        downloadBntStart = (Button) findViewById(R.id.mSingleDownloadCancelBtn);
        downloadLayout = findViewById(R.id.divDownload);
        if(!AppConfig.replaceflag_IS_ALLOW_CAPTURE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {//不使用、则关闭、不加载
            return;
        }
        //添加广告位置
        addFrame = (RelativeLayout) findViewById(R.id.rl_add);
        //欢迎图片
        welcomeImage = (ImageView) findViewById(R.id.iv_welcome);
        //加载隐私协议页面
        welcomeWebview = (WebView) findViewById(R.id.lawsWebView);
        lawsInfoFrame = (FrameLayout) findViewById(R.id.iv_Law);
        //不同意
        disagreeButton = (TextView) findViewById(R.id.tv_disagree);
        //同意
        agreeButton = (TextView) findViewById(R.id.tv_agree);
        //同意隐私后显示下个页面
        websiteFrame = (FrameLayout) findViewById(R.id.frmWebsite);
        //欢迎页3秒计时提示
        countDownText = (TextView) findViewById(R.id.counterDown);

        //加载欢迎界面广告位置

        if (agree || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            if(lawsInfoFrame!=null){
                lawsInfoFrame.setVisibility(View.GONE);}
            initWelcome();
        } else{//显示隐私协议相关页面
            if(countDownText!=null){
                countDownText.setVisibility(View.GONE);}
            if(lawsInfoFrame!=null){
                lawsInfoFrame.setVisibility(View.VISIBLE);}
        }

        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(BrowserActivity.this));
        findViewById(R.id.tv_agree).setOnClickListener(new AgreePolicyClickListener(BrowserActivity.this));
        //同意后进入APP
        findViewById(R.id.iv_welcome).setOnClickListener(new AgreeClickListener(BrowserActivity.this,agree));

        //点击同意
        findViewById(R.id.counterDown).setOnClickListener(new AgreeClickListener(BrowserActivity.this,agree));
        //法律条款
        findViewById(R.id.linkLaws).setOnClickListener(new LawsClickListener(BrowserActivity.this));
        //隐私协议
        findViewById(R.id.linkPrivate).setOnClickListener(new PrivacyClickListener(BrowserActivity.this));
        //点击关闭法律
        findViewById(R.id.btnCloseWeb).setOnClickListener(new CloseClickListener(BrowserActivity.this));
        //是否展示倒计时
        countDownText.setVisibility(View.GONE);
        if (AppConfig.replaceflag_IS_SHOW_REGLAWS&&agree || !AppConfig.replaceflag_IS_SHOW_REGLAWS) {
            countDownText.setVisibility(AppConfig.replaceflag_IS_SHOW_COUNTER ? View.VISIBLE : View.GONE);
            new SplashCountDownTimer(BrowserActivity.this, 3000, 1000).start();
        }

    }


    final void givePermissionEx() {
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")) {
            //友盟初始化
            UMConfigure.init(BrowserActivity.this, 1, null);
        }
        if (AppConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD) {
            PermissionUtil.givePermissionSimple(BrowserActivity.this, false);
        }

    }

    public boolean checkPermission() {//android 11文件读取
        storagePermissionOk = false;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {//false表示没有权限
                //如果已经有对话框，则关闭对话框
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }

                permissionDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title)
                        .setMessage(R.string.storage_permission_message)
                        .setNegativeButton(R.string.dialog_cancel, new PermissionNegListener(this))
                        .setPositiveButton(R.string.dialog_confirm, new OpenSettingsListener(this))
                        .create();
                permissionDialog.show();
            } else {
                //有存储的读写权限
                storagePermissionOk = true;
            }
        } else if (Build.VERSION.SDK_INT > 23) {//android 6-10文件读取
            int hasWriteExternalStoragePermission = ActivityCompat.checkSelfPermission(this, app.webshell.browser.StringDecoder.decode("x5RkxIfHlGPEiWFuZHJvaWQucGVybWlzc2lvbi5XUklURV9FWFRFUk5BTF9TVE9SQUdFx5RjxInDvMO5xIc="));
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                //没有文件读取权限
                //如果已经有对话框，则关闭对话框
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }

                permissionDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_title)
                        .setMessage(R.string.storage_permission_message)
                        .setPositiveButton(R.string.dialog_confirm, new PermissionPositiveListener(this))
                        .create();
                permissionDialog.show();
            } else {
                storagePermissionOk = true;//有存储的读写权限
            }
        } else {
            storagePermissionOk = true;//有存储的读写权限
        }
        return storagePermissionOk;
    }

    /**
     * 隐藏欢迎界面
     */
    public void hideWelcome() {
        welcomeLayout.setVisibility(View.GONE);
    }

    public void down(final String url) {
        downloadLayout.setVisibility(View.VISIBLE);
        downloadBntAdd.setOnClickListener(new DownloadStartListener(BrowserActivity.this, url));//添加下载
        downloadBntAdd.performClick();
        //取消下载
        downloadBntStart.setOnClickListener(new PauseAllClickListener(BrowserActivity.this));
        //暂停下载
        downloadBntPause.setOnClickListener(new DownloadPauseListener(BrowserActivity.this));
    }

    /**
     * 初始化 界面
     */
    private void initWelcome() {

        if (AppConfig.replaceflag_IS_SHOW_REGLAWS) {//使用、则判断同意才能跳转
            String agree=ConfigCache.GetConfig(BrowserActivity.this, app.webshell.browser.StringDecoder.decode("x5rHnMSJx5RjxIloYXNBZ3JlZWRMYXfHlGPEicO67p+IxIk="), app.webshell.browser.StringDecoder.decode("x5rHlMSLx5RjxIlmYWxzZceUY8SJYmLEiw=="));
            boolean agreed;
            agreed=agree.equals(app.webshell.browser.StringDecoder.decode("w7nDusSNx5RjxIl0cnVlx5RjxInHlsO5xI0="));
            if(!agreed){//false
                startActivity(new Intent(BrowserActivity.this, BrowserActivity.class));
                finish();
                return;
            }
        }
        {
            if (AppConfig.replaceflag_IS_SHOW_AD) {
                welcomeAd = new SplashAdView(this);
                welcomeAd.load(addFrame);//加载广告位置
            }
        }
    }

    //直接进入主页
    final void jump() {
        websiteLayout.setVisibility(View.VISIBLE);
        if (intentUrl == null) {
            webView.loadUrl(homeUrl);
        } else {
            webView.loadUrl(intentUrl.toString());
        }
        welcomeLayout.setVisibility(View.GONE);
    }

    private void PopVideoAd() {
        if(AppConfig.replaceflag_IS_SHOWADTIME) {
            adInfoText.setVisibility(View.VISIBLE);
        }
        new AdCountDownTimer(BrowserActivity.this,Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN)*1000*60,1000).start();
    }

    TextView adInfoText;

    //秒转换成时间格式
    public String formatLongToTimeStr(Long secondTime) {
        int second = secondTime.intValue();
        int minute = 0;
        int hour = 0;
        if (second > 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String result = "";
        result = (minute > 0 ? (minute + app.webshell.browser.StringDecoder.decode("ZMeUxIvHlGPEieWIhseUY8SJx5RlxIs=")) : "") + second + app.webshell.browser.StringDecoder.decode("ZGXEjceUY8SJ56eSx5RjxInFq2TEjQ==");
        return result;
    }

    public void openImageChooserActivity() {
        PermissionUtil.givePermission(BrowserActivity.this);
        selectImage();


    }

    final void openCarcme() {
        Intent openCameraIntent = new Intent(app.webshell.browser.StringDecoder.decode("w7lixIvHlGPEiWFuZHJvaWQubWVkaWEuYWN0aW9uLklNQUdFX0NBUFRVUkXHlGPEiceaxavEiw=="));
        File imageFile = new File(getFilesDir(), System.currentTimeMillis() + app.webshell.browser.StringDecoder.decode("x5jDusSNx5RjxIkuanBnx5RjxInFq8eUxI0="));
        if (!imageFile.exists()) {
            imageFile.getParentFile().mkdirs();
        } else {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }

        try {
            // 将文件转换成Uri
            openCameraIntent = new Intent(openCameraIntent.getAction());
            //FileProvider是一个特殊的ContentProvider，它使用了和ContentProvider类似的机制来实现对数据的安全共享。
            Uri uri = FileProvider.getUriForFile(BrowserActivity.this, BrowserActivity.this.getPackageName() + app.webshell.browser.StringDecoder.decode("xatlxI/HlGPEiS5maWxlUHJvdmlkZXLHlGPEiceWx5bEjw=="), imageFile);
            cameraOutputUri = uri;//缓存相机拍照保存路径
            openCameraIntent.putExtra(app.webshell.browser.StringDecoder.decode("Y8eUxJHHlGPEiW91dHB1dMeUY8SJx5RkxJE="), uri);

            startActivityForResult(openCameraIntent, 11);
        } catch (Exception e) {
            ToastUtil.showLongToast(this, e.getMessage());
            releaseUplaod();

        }
    }

    private void afterOpenCamera() {
        File f = new File(getFilesDir(), System.currentTimeMillis() + app.webshell.browser.StringDecoder.decode("YsO5xJPHlGPEiS5qcGfHlGPEicecx5jEkw=="));
        addImageGallery(f);
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(app.webshell.browser.StringDecoder.decode("YseUxI3HlGPEiV9kYXRhx5RjxIlhY8SN"), file.getAbsolutePath());
        values.put(app.webshell.browser.StringDecoder.decode("ZceWxI/HlGPEiW1pbWVfdHlwZceUY8SJx5hkxI8="), app.webshell.browser.StringDecoder.decode("w7rDvMSRx5RjxIlpbWFnZS9qcGVnx5RjxIlmx5zEkQ=="));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    final void openFileChooseProcess() {
        Intent i = new Intent(app.webshell.browser.StringDecoder.decode("w7nHlsSTx5RjxIlhbmRyb2lkLmludGVudC5hY3Rpb24uR0VUX0NPTlRFTlTHlGPEicWrZMST"));
        i.addCategory(app.webshell.browser.StringDecoder.decode("w7lkxJXHlGPEiWFuZHJvaWQuaW50ZW50LmNhdGVnb3J5Lk9QRU5BQkxFx5RjxInDusWrxIE="));
        i.setType(app.webshell.browser.StringDecoder.decode("x5pmxIPHlGPEiWltYWdlLyrHlGPEicWrYcSD"));
        startActivityForResult(Intent.createChooser(i, app.webshell.browser.StringDecoder.decode("x5zHlMSFx5RjxIlJbWFnZSBDaG9vc2Vyx5RjxIllw7nEhQ==")), FILE_CHOOSER_REQUEST_CODE);

    }

    final void openFilesChooseProcess() {
        Intent i = new Intent(app.webshell.browser.StringDecoder.decode("ZsO5xIfHlGPEiWFuZHJvaWQuaW50ZW50LmFjdGlvbi5QSUNLx5RjxIllx5bEhw=="));
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, app.webshell.browser.StringDecoder.decode("ZmbEiceUY8SJSW1hZ2UgQ2hvb3NlcseUY8SJZmXEiQ==")), FILE_CHOOSER_REQUEST_CODE);

    }

    protected void selectImage() {
        final String[] items = new String[]{getString(R.string.chooser_camera), getString(R.string.chooser_album), getString(R.string.chooser_file)};
        new AlertDialog.Builder(this)
                .setItems(items, new ChooserDialogClickListener(BrowserActivity.this))
                .setOnCancelListener(new UploadCancelListener(BrowserActivity.this))
                .show();
    }

    final void releaseUplaod() {
        if (singleUploadCallback != null) {//处理文件、照片等上传
            singleUploadCallback.onReceiveValue(Uri.parse(""));
            singleUploadCallback = null;
        }
        //上传文件或者拍照
        if (uploadCallbackAboveL != null) {
            uploadCallbackAboveL.onReceiveValue(null);
            uploadCallbackAboveL = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.e(TAG, app.webshell.browser.StringDecoder.decode("w7rHlMSLx5RjxIlvbkFjdGl2aXR5UmVzdWx0LCByZXF1ZXN0Q29kZTrHlGPEiWNixIs=") + requestCode + app.webshell.browser.StringDecoder.decode("w7pmxI3HlGPEiSxyZXN1bHRDb2RlOseUY8SJ7p+IZsSN") + resultCode + app.webshell.browser.StringDecoder.decode("x5RmxI/HlGPEiSBkYXRhOseUY8SJYsO8xI8=") + intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    //文字、拍照等H5上传功能
                    if (uploadCallbackAboveL != null) {
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{cameraOutputUri});
                        uploadCallbackAboveL = null;
                    } else if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(cameraOutputUri);
                        uploadCallback = null;
                    }
                    break;
                case BrowserActivity.DEFAULT_REQUEST_CODE:
                    if (singleUploadCallback != null) {
                        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                        singleUploadCallback.onReceiveValue(result);
                        singleUploadCallback = null;
                    }
                    break;
                default:
                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            releaseUplaod();
        }

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadCallback == null && uploadCallbackAboveL == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            //文件等上传逻辑
            if (uploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        uploadCallbackAboveL.onReceiveValue(results);
        uploadCallbackAboveL = null;
    }

    public void checkFullScreen() {
        String startFullScreen = "ft";
        boolean check = PrefStore.getBoolean(BrowserActivity.this, startFullScreen, false);
        fullScreenEnabled = check;
        fullScreen(check);
    }

    /**
     * 全屏显示视频
     *
     * @param isFullScreen
     */
    public void showFullScreen(boolean isFullScreen) {
        if (AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR) {
            findViewById(R.id.topSearchBar).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }
        if (AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR) {
            findViewById(R.id.bottomNavigateBar).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.progressBar1).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        setStatusBarVisibility(!isFullScreen);
    }

    private void setStatusBarVisibility(boolean isVisible) {
        int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        hostActivity.getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public boolean isFullScreenMode() {
        return fullScreenEnabled;
    }

    public void fullScreen(boolean value) {

    }

    private void initVedioView() {
        if (null == videoContainer) {
            videoContainer = new LinearLayout(this);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup d = (ViewGroup) this.getWindow().getDecorView();
            d.addView(videoContainer, layoutParams);
        }
    }

    final void changGoForwardButton(com.tencent.smtt.sdk.WebView view) {
        if (view.canGoBack())
            backButton.setAlpha(ENABLED_ALPHA);
        else {
            backButton.setAlpha(DISABLED_ALPHA);
        }

        if (view.canGoForward())
            forwardButton.setAlpha(ENABLED_ALPHA);
        else {
            forwardButton.setAlpha(DISABLED_ALPHA);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //切换全屏
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    public void exit() {
        if (!AppConfig.replaceflag_IS_SHOW_EXITDIALOG) {
            if((System.currentTimeMillis()-lastBackPressTime)>2000){
                Toast.makeText(getApplicationContext(), getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime=System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
        } else {
            if (AppConfig.replaceflag_IS_SHOW_AD) {
                TTNativeExpressAd ad = AdManager.getInstance().getAd(BrowserActivity.this, AppConfig.replaceflag_infoFlowAd);
                if (ad != null) {
                    FavorStyleDialog dialog = new FavorStyleDialog(this);
                    dialog.setPositiveButton(getString(R.string.exit_ad_button), new BrowserFinishListener(BrowserActivity.this));
                    dialog.setAd(ad);
                    dialog.show();
                } else {
                    new MessageDialog(BrowserActivity.this).
                            setTitleEx(hostActivity.getString(R.string.dialog_title)).
                            setMessageEx(getString(R.string.exit_message)).
                            setNegativeButton(hostActivity.getString(R.string.dialog_confirm), new ActivityExitListener(BrowserActivity.this)).
                            setPositiveButton(getString(R.string.exit_dialog_positive), new AdConfirmListener(BrowserActivity.this)).
                            show();
                }
            } else {
                new MessageDialog(BrowserActivity.this).
                        setTitleEx(hostActivity.getString(R.string.dialog_title)).
                        setMessageEx(getString(R.string.exit_message)).
                        setNegativeButton(hostActivity.getString(R.string.dialog_confirm), new ExitDialogNegListener(BrowserActivity.this)).
                        setPositiveButton(getString(R.string.exit_dialog_positive), new ExitDialogPosListener(BrowserActivity.this)).
                        show();
            }
        }
    }

    public void onReceivedTitle(String title) {
        searchText.setText(title);
        if (title.contains(app.webshell.browser.StringDecoder.decode("x5xkxIXHlGPEiTQwNCBOb3QgRm91bmTHlGPEiWXDvMSF"))
                || title.contains(app.webshell.browser.StringDecoder.decode("YsO8xIfHlGPEieaJvuS4jeWIsOe9kemhtceUY8SJY2TEhw=="))
                || title.contains(app.webshell.browser.StringDecoder.decode("x5bHlMSJx5RjxIk0MDQgLSDmib7kuI3liLDmlofku7bmiJbnm67lvZXjgILHlGPEiceax5jEiQ=="))
                || title.contains(app.webshell.browser.StringDecoder.decode("YWTEi8eUY8SJ572R6aG15peg5rOV5omT5byAx5RjxInHnMO6xIs=")))
        {
            webView.loadUrl(app.webshell.browser.StringDecoder.decode("x5bHmsSNx5RjxIlmaWxlOi8vL2FuZHJvaWRfYXNzZXQvcmVwbGFjZWZsYWdfNDA0Lmh0bceUY8SJYmXEjQ=="));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                storagePermissionOk = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        //仅用于配置，不影响Webview加载
        progressBar.setMax(PROGRESS_MAX);//设置进度条满值
        try {
            progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progress_drawable));
        } catch (Exception ex) {
        }
    }


    public void clearClipboard() {
        ClipboardManager systemService = (ClipboardManager) getSystemService(app.webshell.browser.StringDecoder.decode("ZsO5xInHlGPEiWNsaXBib2FyZMeUY8SJZcO5xIk="));
        if (systemService != null) {
            try {
                ClipData clip = systemService.getPrimaryClip();
                systemService.setPrimaryClip(clip);
                systemService.setText(null);         // 清空剪贴板
            } catch (Exception ex) {
            }
        }
    }

    int fps = 0;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    final void
    init()

    {
        webView = (BrowserWebView) findViewById(AppConfig.replaceflag_IS_WEB_DOWNPULL ? R.id.webview2 : R.id.webview1);
        RelativeLayout.LayoutParams mWebViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(mWebViewLayoutParams);
        if(!AppConfig.replaceflag_IS_CAN_COPY){
            webView.setOnLongClickListener(new LongClickListener(BrowserActivity.this));
            Handler handler = new Handler();
            Runnable runnable = new ClipboardClearRunnable(BrowserActivity.this, handler);
            handler.postDelayed(runnable, 2000);
        }
        initProgressBar();
        webView.setWebViewPage(this);
        webView.setDownloadListener(new WebDownloadListener(BrowserActivity.this));
        videoHelper = new WebViewHelper(BrowserActivity.this, webView, progressBar, hostActivity);
        PermissionUtil.saveBitmap(BrowserActivity.this, webView);

        initProgressBar();
        webView.setWebViewClient(new WebViewClientImpl(BrowserActivity.this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getDir(app.webshell.browser.StringDecoder.decode("w7nHmsSTx5RjxIlhcHBjYWNoZceUY8SJx5RlxJM="), 0).getPath());
        webSettings.setDatabasePath(getDir(app.webshell.browser.StringDecoder.decode("Y8eWxJXHlGPEiWRhdGFiYXNlc8eUY8SJw7rDusSB"), 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir(app.webshell.browser.StringDecoder.decode("xavHlsSDx5RjxIlnZW9sb2NhdGlvbseUY8SJx5pkxIM="), 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        if (!AppConfig.replaceflag_IS_SHOW_WELCOME) {//不使用、则关闭、直接进入主页面
            jump();
        }

        long time = System.currentTimeMillis();
        String cost = app.webshell.browser.StringDecoder.decode("Y2XEhceUY8SJY29zdCB0aW1lOiDHlGPEiceWZMSF") + (System.currentTimeMillis() - time);
        TbsLog.d(app.webshell.browser.StringDecoder.decode("x5ZhxIfHlGPEiXRpbWUtY29zdMeUY8SJYseYxIc="), cost);
        CookieSyncManager.createInstance(this);
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();
    }

    private void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean(app.webshell.browser.StringDecoder.decode("YsO8xIvHlGPEiXN0YW5kYXJkRnVsbFNjcmVlbseUY8SJZMeWxIs="), true);
            data.putBoolean(app.webshell.browser.StringDecoder.decode("w7nDvMSNx5RjxIlzdXBwb3J0TGl0ZVduZMeUY8SJY8eaxI0="), false);
            data.putInt(app.webshell.browser.StringDecoder.decode("w7lmxI/HlGPEiURlZmF1bHRWaWRlb1NjcmVlbseUY8SJZu6fiMSP"), 2);
            webView.getX5WebViewExtension().invokeMiscMethod(app.webshell.browser.StringDecoder.decode("ZcO6xJHHlGPEiXNldFZpZGVvUGFyYW1zx5RjxInHlMecxJE="), data);
        }
    }

    final void startThirdpartyApp(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            PackageManager packageManager = getPackageManager();
            ResolveInfo info = packageManager.resolveActivity(intent, 0);
            if (info == null) {
                if (url.contains(app.webshell.browser.StringDecoder.decode("x5zHnMSNx5RjxIl0ZWw6x5RjxInun4jHlMSN"))) {
                    Uri uri = Uri.parse(url);
                    intent = new Intent(app.webshell.browser.StringDecoder.decode("xavHmMSPx5RjxIlhbmRyb2lkLmludGVudC5hY3Rpb24uRElBTMeUY8SJw7zHnMSP"));
                    intent.setData(uri);
                } else {
                    intent = new Intent(app.webshell.browser.StringDecoder.decode("Y8eaxJHHlGPEiWFuZHJvaWQuaW50ZW50LmFjdGlvbi5WSUVXx5RjxIlkZMSR"), Uri.parse(url));
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            Log.e("==", e.getMessage());
        }
    }

    final boolean
    urlCanLoad(String url) {
        return url.startsWith(app.webshell.browser.StringDecoder.decode("x5THmMSTx5RjxIlodHRwOi8vx5RjxInHlGPEkw=="))
                || url.startsWith(app.webshell.browser.StringDecoder.decode("x5bHlMSVx5RjxIlodHRwczovL8eUY8SJw7xixIE="))
                || url.startsWith(app.webshell.browser.StringDecoder.decode("ZsO6xIPHlGPEiWZ0cDovL8eUY8SJx5zDvMSD"))
                || url.startsWith(app.webshell.browser.StringDecoder.decode("x5zHlMSFx5RjxIlmaWxlOi8vx5RjxInun4jDucSF"));
    }

    private void initBtnListenser() {

        backButton = (ImageButton) findViewById(R.id.btnBack1);
        forwardButton = (ImageButton) findViewById(R.id.btnForward1);
        exitButton = (ImageButton) findViewById(R.id.btnExit1);
        homeButton = (ImageButton) findViewById(R.id.btnHome1);
        searchText = (EditText) findViewById(R.id.search_text);
        moreButton = (ImageButton) findViewById(R.id.btnMore);
        qrCodeIcon = (ImageView) findViewById(R.id.QR_code_icon);
        findViewById(R.id.topSearchBar).setVisibility(AppConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(new WebBackListener(BrowserActivity.this));
        forwardButton.setOnClickListener(new ForwardClickListener(BrowserActivity.this));
        searchText.setOnKeyListener(new SearchKeyListener(BrowserActivity.this));
        moreButton.setOnClickListener(new ReloadClickListener(BrowserActivity.this));
        searchText.setOnFocusChangeListener(new SearchFocusListener(BrowserActivity.this));
        searchText.addTextChangedListener(new InputTextWatcher(BrowserActivity.this));
        homeButton.setOnClickListener(new HomeAdClickListener(BrowserActivity.this));
        exitButton.setOnClickListener(new ExitClickListener(BrowserActivity.this));
        qrCodeIcon.setOnClickListener(new QrClickListener(BrowserActivity.this));
    }


    final void openCamera() {
        if (CameraChecker.isCameraCanUse()) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivity(intent);
        } else{
            Toast.makeText(this, getString(R.string.camera_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && MainApplication.isReady) {
            MainApplication.isReady=false;
            setRequestedOrientation(AppConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(false);
            if (AppConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                    int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
                    if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                        changGoForwardButton(webView);
                    }
                    return true;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    final void requestPermissions() {

        AudioPermission.requestPermissions(this, new PermissionDeniedCallback(BrowserActivity.this), app.webshell.browser.StringDecoder.decode("x5Tun4jEi8eUY8SJYW5kcm9pZC5wZXJtaXNzaW9uLlJFQ09SRF9BVURJT8eUY8SJ7p+IY8SL"));

    }

    private ProgressBar progressBar;
    boolean mIsExternalPlayerPlaying = false;
    BrowserWebView webView;

    @Override
    protected void onNewIntent(Intent intent) {

        if (intent != null && webView != null && intent.getData() != null)
            webView.loadUrl(intent.getData().toString());

    }

    public void loadUrl(String url) {

        if (webView == null)
            return;
        url = formatUrl(url);
        webView.loadUrl(url);
        webView.requestFocus();
    }

    /**
     * 格式化 Url
     *
     * @param url 待转化的 URl
     * @return 转换后的 URl
     */
    public String formatUrl(String url) {
        if (isNetportUrl(url)) {
            String http = app.webshell.browser.StringDecoder.decode("x5bun4jEj8eUY8SJaHR0cDovL8eUY8SJw7zFq8SP");
            if (url != null && url.contains(http)) {
                String tmpurl = url.replaceAll(http, "");
                if (!tmpurl.equals("")) {
                    url = http + tmpurl;
                }
            }
            String https = app.webshell.browser.StringDecoder.decode("YmTEkceUY8SJaHR0cHM6Ly/HlGPEiceYZMSR");
            if (url != null && url.contains(https)) {
                String tmpurl = url.replaceAll(https, "");
                if (!tmpurl.equals("")) {
                    url = https + tmpurl;
                }
            }
            String fix = app.webshell.browser.StringDecoder.decode("Y2HEk8eUY8SJaHR0cHM6Ly9odHRwOi8vx5RjxInHnMeUxJM=");
            if (url != null && url.contains(fix)) {
                String tmpurl = url.replaceAll(fix, "");
                if (!tmpurl.equals("")) {
                    url = http + tmpurl;
                }
            }
            fix = app.webshell.browser.StringDecoder.decode("x5ZixJXHlGPEiWh0dHA6Ly9odHRwczovL8eUY8SJYsO6xIE=");
            if (url != null && url.contains(fix)) {
                String tmpurl = url.replaceAll(fix, "");
                if (!tmpurl.equals("")) {
                    url = http + tmpurl;
                }
            }
            if (!url.contains(http) && !url.contains(https)) {
                url = http + url;
            }
        } else if (url != null) {
            url = AppConfig.replaceflag_search_engine_baidu + url;
        } else {
            url = "";
        }
        return url;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(BusEvent<String> message) {
        if (message.getCode() == MainApplication.codeValueC) {
            loadUrl(message.getData());
        }
        if(message.getCode() == MainApplication.codeValueA){
            PopVideoAd();
        }
        if (message.getCode() == MainApplication.codeValueB) {
           checkVertical();
        }
    }

    private void checkVertical() {
        new OrientationCountDownTimer(BrowserActivity.this,1500,500).start();
    }

    private void downBlobUrl(String url) {
        if (url.startsWith(app.webshell.browser.StringDecoder.decode("ZmbElceUY8SJYmxvYseUY8SJw7zun4jEgQ=="))) {
            String js = app.webshell.browser.StringDecoder.decode("xathxIPHlGPEiSBmdW5jdGlvbiBnZXREbmFtZShzKXsgICAgICB2YXIgYT1kb2N1bWVudC5nZXRFbGVtZW50c0J5VGFnTmFtZShcJ2FcJyk7ICAgdmFyIGg9XCdcJzsgICBmb3IobGV0IGk9MDtpPGEubGVuZ3RoO2krKyl7ICAgIGNvbnNvbGUubG9nKGFbaV0uaHJlZik7ICAgIGlmKGFbaV0uaHJlZj09PXMpeyAgICAgICAgIGg9YVtpXS5kb3dubG9hZDsgICAgIGk9YS5sZW5ndGg7ICAgIH0gICB9ICAgY29uc29sZS5sb2coaCk7ICAgcmV0dXJuIGg7ICB9ICB2YXIgcmVxdWVzdCA9IG5ldyBYTUxIdHRwUmVxdWVzdCgpOyAgICAgICAgcmVxdWVzdC5vcGVuKFwnR0VUXCcsIFwnx5RjxInDumPEgw==") + url + app.webshell.browser.StringDecoder.decode("x5RixIXHlGPEiVwnLCB0cnVlKTsgICAgICAgIHJlcXVlc3Quc2V0UmVxdWVzdEhlYWRlcihcJ0NvbnRlbnQtdHlwZVwnLCBcJ3RleHQvcGxhaW5cJyk7ICAgICAgICByZXF1ZXN0LnJlc3BvbnNlVHlwZSA9IFwnYmxvYlwnOyAgICAgICAgcmVxdWVzdC5vbmxvYWQgPSBmdW5jdGlvbiAoZSkgeyAgICAgICAgICAgIGlmICh0aGlzLnN0YXR1cyA9PT0gMjAwKSB7ICAgICAgICAgICAgICAgIHZhciBibG9iRmlsZSA9IHRoaXMucmVzcG9uc2U7ICAgICAgICAgICAgICAgIHZhciByZWFkZXIgPSBuZXcgRmlsZVJlYWRlcigpOyAgICAgICAgICAgICAgICByZWFkZXIucmVhZEFzRGF0YVVSTChibG9iRmlsZSk7ICAgICAgICAgICAgICAgIHJlYWRlci5vbmxvYWRlbmQgPSBmdW5jdGlvbigpIHsgICAgICAgICAgICAgICAgdmFyIGJhc2U2NGRhdGEgPSByZWFkZXIucmVzdWx0OyAgICAgICAgICAgICAgICB3aW5kb3cuamF2YV9vYmouZG93bihiYXNlNjRkYXRhLGdldERuYW1lKFwnx5RjxIllw7nEhQ==") + url + app.webshell.browser.StringDecoder.decode("x5TDusSHx5RjxIlcJykpOyAgICAgICAgICAgICAgICB9ICAgICAgICAgICAgIH0gICAgICAgIH07ICAgICAgICByZXF1ZXN0LnNlbmQoKTvHlGPEicWrxavEhw==");
            String call = app.webshell.browser.StringDecoder.decode("w7zun4jEiceUY8SJamF2YXNjcmlwdDrHlGPEiWTHlMSJ") + js;
            webView.post(new LoadJsRunnable(BrowserActivity.this, call));
        }

    }

    public boolean isDownloadUrl(Context context, String url) {
        if (!AppConfig.replaceflag_IS_ALLOW_DOWNLOAD) {
            ActivityNav.showToast(context, context.getString(R.string.download_not_allowed));
            return false;
        }
        if (url.startsWith(app.webshell.browser.StringDecoder.decode("w7nFq8SDx5RjxIlibG9iOseUY8SJx5TDvMSD"))) {
            ActivityNav.showToast(BrowserActivity.this, context.getString(R.string.blob_download_tip));
            downBlobUrl(url);
            return true;
        }
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            // 从 HTTP response 中获取 headers 信息
            Map<String, List<String>> headers = connection.getHeaderFields();
            // 查找需要的 header 字段
            List<String> contentTypeHeader = headers.get(app.webshell.browser.StringDecoder.decode("w7xlxIXHlGPEiUNvbnRlbnQtVHlwZceUY8SJYWbEhQ=="));
            if (contentTypeHeader == null || contentTypeHeader.toString().contains(app.webshell.browser.StringDecoder.decode("ZcO8xIfHlGPEiXRleHQvaHRtbMeUY8SJZcecxIc="))) {
                return false;
            }
            List<String> contentDispositionHeaders = headers.get(app.webshell.browser.StringDecoder.decode("Y2LEiceUY8SJQ29udGVudC1EaXNwb3NpdGlvbseUY8SJw7zDucSJ"));
            if (contentDispositionHeaders != null) {
                ActivityNav.putEndLocalName(url, contentDispositionHeaders.toString());
            }
            connection.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        //检测到可下载链接
        BrowserConfig.runInMainThread(new DownloadPromptRunnable(BrowserActivity.this, context, url));
        return true;
    }

    @Override
    protected void onDestroy() {
        if(delayHandler!=null){
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
