/*
 * Sets up the process: MultiDex is installed while the base context is attached, then onCreate
 * initializes AppConfig, the file downloader, an optional Umeng pre-init and the static helpers.
 * The static getters are only filled once onCreate runs, so getInstance throws
 * IllegalStateException if it is called earlier.
 */
package app.webshell.browser;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.webapp.browser.support.ActivityNav;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends Application {
    private static MainApplication instance;
    private static Handler mainHandler;
    private static int mainThreadId;
    public static float density;
    public static int codeValueA = 33231;
    public static int codeValueB = 332341;
    public static int codeValueC = 33221;
    /**
     * Read by OrientationCountDownTimer to choose portrait or landscape.
     */
    public static boolean isPortraitMode = true;
    public static boolean isReady = false;

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return getInstance();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static MainApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        AppConfig.init();
        FileDownloader.init(getApplicationContext());

        // Umeng pre-init runs only when a non-empty app key is configured, which needs
        // AppConfig.init to have run first.
        if (!AppConfig.replaceflag_UMENG_APPKEY.equals("")) {
            UMConfigure.preInit(this, AppConfig.replaceflag_UMENG_APPKEY, getString(R.string.acbeaddbeds));
        }

        instance = this;
        mainThreadId = android.os.Process.myTid();
        // Handler() binds to the calling thread's looper; onCreate runs on the main thread, so
        // work posted through getHandler lands there.
        mainHandler = new Handler();
        density = getResources().getDisplayMetrics().density;
        ActivityNav.initApp(this);
    }
}
