package app.webshell.browser;

/**
 * 应用配置：replaceflag_* 为各项设置，init() 在应用启动时给出默认值
 */
public class AppConfig {
    /**
     * All fields are static and writable, so any code may change them after init().
     */
    public static String replaceflag_mHomeUrl;
    public static String replaceflag_search_engine_baidu;
    public static String replaceflag_innerDomain;
    public static String replaceflag_INJECT_JS;
    public static String replaceflag_STATUSBARCOLOR;
    public static String replaceflag_UMENG_APPKEY;
    public static String replaceflag_CSJ_APP_KEY;
    public static String replaceflag_infoFlowAd;
    public static String replaceflag_popAd;
    public static String replaceflag_rewardsAd;
    public static String replaceflag_splashAdId;
    public static String replaceflag_POPVEDIOAD_SPAN;
    public static String replaceflag_TIPS_DIALOG_INFO;
    public static String replaceflag_TIPS_DIALOG_URL;
    public static String replaceflag_CHECKVERSION_URL;
    public static String replaceflag_REGMACHINE_TIPS;
    public static String replaceflag_REGMACHINE_SECRET;
    public static boolean replaceflag_IS_SHOW_WELCOME;
    public static boolean replaceflag_IS_SHOW_REGLAWS;
    public static boolean replaceflag_IS_SHOW_COUNTER;
    public static boolean replaceflag_IS_SHOW_AD;
    public static boolean replaceflag_IS_SHOWADTIME;
    public static boolean replaceflag_IS_VERTICAL;
    public static boolean replaceflag_IS_FULL_SCREEN;
    public static boolean replaceflag_IS_ALLOW_CAPTURE;
    public static boolean replaceflag_IS_CAN_COPY;
    public static boolean replaceflag_IS_ALLOW_DOWNLOAD;
    public static boolean replaceflag_IS_SAVEPIC;
    public static boolean replaceflag_IS_WEB_DOWNPULL;
    public static boolean replaceflag_IS_SHOW_TOP_SEARCHBAR;
    public static boolean replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR;
    public static boolean replaceflag_IS_SHOW_EXITDIALOG;
    public static boolean replaceflag_IS_SHOW_DIRECTION;
    public static boolean replaceflag_IS_FULLVIDEO_INBROWSER;
    public static boolean replaceflag_IS_SHOW_PERMISSION_ONLOAD;
    public static boolean replaceflag_IS_SHOW_TIPSDIALOG;
    public static boolean replaceflag_IS_CAN_CANCEL_TIPSDIALOG;
    public static boolean replaceflag_IS_SHOW_CHECKVERSION;
    public static boolean replaceflag_CHECKVERSION_EVERYTIME;
    public static boolean replaceflag_IS_SHOW_REGMACHINE;

    /**
     * Must run before any field is read. Until then the strings are null and the flags false.
     * Calling it again resets every field to these defaults.
     */
    public static void init() {
        // The default home page is a loopback address, so it only reaches a server running on the
        // device itself.
        replaceflag_mHomeUrl = "http://127.0.0.1:8000/";
        replaceflag_search_engine_baidu = "https://www.baidu.com/s?wd=";
        replaceflag_innerDomain = "";
        replaceflag_INJECT_JS = "";
        // Colour in #AARRGGBB form, where the leading FF is full opacity.
        replaceflag_STATUSBARCOLOR = "#FF5692A5";
        replaceflag_UMENG_APPKEY = "";
        replaceflag_CSJ_APP_KEY = "";
        replaceflag_infoFlowAd = "";
        replaceflag_popAd = "";
        replaceflag_rewardsAd = "";
        replaceflag_splashAdId = "";
        // Stored as text, so readers must parse it before any numeric use.
        replaceflag_POPVEDIOAD_SPAN = "0";
        replaceflag_TIPS_DIALOG_INFO = "";
        replaceflag_TIPS_DIALOG_URL = "";
        replaceflag_CHECKVERSION_URL = "";
        replaceflag_REGMACHINE_TIPS = "";
        replaceflag_REGMACHINE_SECRET = "";
        replaceflag_IS_SHOW_WELCOME = true;
        replaceflag_IS_SHOW_REGLAWS = true;
        replaceflag_IS_SHOW_COUNTER = true;
        replaceflag_IS_SHOW_AD = false;
        replaceflag_IS_SHOWADTIME = false;
        replaceflag_IS_VERTICAL = true;
        replaceflag_IS_FULL_SCREEN = false;
        replaceflag_IS_ALLOW_CAPTURE = true;
        replaceflag_IS_CAN_COPY = true;
        replaceflag_IS_ALLOW_DOWNLOAD = true;
        replaceflag_IS_SAVEPIC = true;
        replaceflag_IS_WEB_DOWNPULL = false;
        replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
        replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
        replaceflag_IS_SHOW_EXITDIALOG = false;
        replaceflag_IS_SHOW_DIRECTION = true;
        replaceflag_IS_FULLVIDEO_INBROWSER = false;
        replaceflag_IS_SHOW_PERMISSION_ONLOAD = false;
        replaceflag_IS_SHOW_TIPSDIALOG = false;
        // Paired with IS_SHOW_TIPSDIALOG, which is off by default.
        replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;
        replaceflag_IS_SHOW_CHECKVERSION = false;
        replaceflag_CHECKVERSION_EVERYTIME = false;
        replaceflag_IS_SHOW_REGMACHINE = false;
    }
}
