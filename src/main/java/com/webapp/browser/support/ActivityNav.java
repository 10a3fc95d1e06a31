package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import app.webshell.browser.R;
import app.webshell.browser.StringDecoder;
import app.webshell.browser.BrowserActivity;
import app.webshell.browser.AppConfig;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class ActivityNav {
    private static Context instance;

    public static String[] image_end_files = {
            StringDecoder.decode("x5TFq8SNx5RjxIkuYm1wx5RjxInHlMO8xI0="),
            StringDecoder.decode("x5rDusSPx5RjxIkuZ2lmx5RjxInHmGPEjw=="),
            StringDecoder.decode("ZMeWxJHHlGPEiS5qcGVnx5RjxInHlseUxJE="),
            StringDecoder.decode("x5zDvMSJx5RjxIkuanBnx5RjxInFq2PEiQ=="),
            StringDecoder.decode("ZO6fiMSLx5RjxIkucG5nx5RjxInDuceYxIs="),
    };

    public static String[] vedio_end_files = {
            StringDecoder.decode("x5RhxJPHlGPEiS5tcDPHlGPEicecZcST"),
            StringDecoder.decode("YceUxJXHlGPEiS4zZ3DHlGPEicecx5zEgQ=="),
            StringDecoder.decode("ZmHEg8eUY8SJLmF2aceUY8SJw7xhxIM="),
            StringDecoder.decode("w7nHnMSFx5RjxIkubTN1x5RjxIllx5TEhQ=="),
            StringDecoder.decode("x5rHmMSHx5RjxIkubTRhx5RjxIlkYsSH"),
            StringDecoder.decode("Y+6fiMSJx5RjxIkubTRix5RjxIllx5TEiQ=="),
            StringDecoder.decode("ZsecxIvHlGPEiS5tNHDHlGPEiWbDucSL"),
            StringDecoder.decode("x5hjxI3HlGPEiS5tNHXHlGPEicecw7nEjQ=="),
            StringDecoder.decode("xavun4jEj8eUY8SJLm00dseUY8SJxavDucSP"),
            StringDecoder.decode("Y8eUxJHHlGPEiS5tb3bHlGPEiWPHmsSR"),
            StringDecoder.decode("x5bDvMSTx5RjxIkubXAyx5RjxIljw7nEkw=="),
            StringDecoder.decode("YceaxJXHlGPEiS5tcDPHlGPEiceUx5jEgQ=="),
            StringDecoder.decode("ZcO5xIPHlGPEiS5tcGPHlGPEicecx5bEgw=="),
            StringDecoder.decode("ZGLEhceUY8SJLm1wZceUY8SJY8eaxIU="),
            StringDecoder.decode("x5RhxIfHlGPEiS5tcGVnx5RjxInDumbEhw=="),
            StringDecoder.decode("x5RjxInHlGPEiS5tcGfHlGPEiWTHlMSJ"),
            StringDecoder.decode("w7rFq8SLx5RjxIkubXBnNMeUY8SJw7rDvMSL"),
            StringDecoder.decode("ZMO8xI3HlGPEiS5ybXZix5RjxInun4jHmMSN"),
    };

    private static Map<String, String> urlFileNameMap;

    public static String getLocalName(String url) {
        String name = null;
        boolean isForThailandP = false;
        String mP = StringDecoder.decode("w7zFq8SPx5RjxIkuYXBrx5RjxInHlmPEjw==");
        try {
            if (urlFileNameMap != null && urlFileNameMap.containsKey(url)) {
                return urlFileNameMap.get(url);
            }

            name = url.substring(url.lastIndexOf("/"));
            String urlEncodeMD5 = HashUtils.getMessageDigest(url.getBytes());

            if (url.toLowerCase().contains(mP)) {
                isForThailandP = true;
                name = url.toLowerCase();
                name = name.substring(0, name.indexOf(mP));
                name += mP;
                name = name.substring(url.lastIndexOf("/"));
                if (name.contains("=") || name.contains("&")) {
                    name = urlEncodeMD5 + mP;
                }
            }

            if (!isForThailandP) {
                for (int j = 0; j < image_end_files.length; j++) {
                    String tempUrl = url;
                    if (tempUrl.toLowerCase().contains(image_end_files[j])) {
                        isForThailandP = true;
                        name = url.toLowerCase();
                        name = name.substring(0, name.indexOf(image_end_files[j]));
                        name += image_end_files[j];
                        name = name.substring(url.lastIndexOf("/"));
                        if (name.contains("=") || name.contains("&")) {
                            name = urlEncodeMD5 + image_end_files[j];
                        }
                        break;
                    }
                }
            }

            if (!isForThailandP) {
                for (int j = 0; j < vedio_end_files.length; j++) {
                    String tempUrl = url;
                    if (!vedio_end_files[j].isEmpty() && tempUrl.toLowerCase().contains(vedio_end_files[j])) {
                        name = url.toLowerCase();
                        name = name.substring(0, name.indexOf(vedio_end_files[j]));
                        name += vedio_end_files[j];
                        name = name.substring(url.lastIndexOf("/"));
                        if (name.contains("=") || name.contains("&")) {
                            name = urlEncodeMD5 + vedio_end_files[j];
                        }
                        break;
                    }
                }
            }

            if (name.length() > 30) {
                name = name.substring(name.length() - 30, name.length());
            }
            url = name.replace("/", "");
        } catch (Exception e) {
        }
        // on failure the original url is returned unchanged
        return url;
    }

    public static void putEndLocalName(String url, String contentDispostion) {
        if (urlFileNameMap == null) {
            urlFileNameMap = new HashMap<String, String>();
        }

        if (urlFileNameMap.containsKey(url)) {
            return;
        }

        if (contentDispostion != null && contentDispostion.contains("=")) {
            String[] s = contentDispostion.split("=");
            if (s != null && s.length >= 2) {
                String m = s[1];
                m = fileNamePart(m.replace("\"", "").replace("]", ""));
                if (m != null) {
                    urlFileNameMap.put(url, m);
                }
            }
        } else {
            String m = fileNamePart(contentDispostion);
            if (m != null || contentDispostion == null) {
                urlFileNameMap.put(url, m);
            }
        }
    }

    private static String fileNamePart(String name) {
        if (name == null) {
            return null;
        }
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
    }

    public static void startDownload(String url, Context context) {
        ((BrowserActivity) context).down(url);
    }

    /**
     * 设置高度宽度
     */
    public static void setLayoutParams(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    public static String CurrentAppPath = "";
    public static String SDCardDir = "/";
    public static int screenWidth = 0, screenHeight = 0;
    public static int sStatusBarHight = 0;
    public static boolean isSurportMSC = true;

    // 更新存储卡路径
    protected static void UpdateExternCard(Context context) {
        if (SDCardDir.equals("/")) {
            if (FileUtils.isSdCardAvailable() == true) {
                String packName = context.getPackageName();
                SDCardDir = GetFilePath(Environment.getExternalStorageDirectory())
                        + "." + packName + "/";
            }
        }
    }

    private static String GetFilePath(File file) {
        String varPath = "";
        varPath = file.getPath();
        if (!varPath.endsWith("/")) {
            varPath = varPath + "/";
        }
        return varPath;
    }

    // 设置路径解析
    public static void setDecorPath(Context context, boolean isWrite) {
        if (Environment.getExternalStorageDirectory() == null || context == null)
            return;

        CurrentAppPath = SDCardDir;

        if (CurrentAppPath == null)
            return;
        if (CurrentAppPath.endsWith("/") == false) {
            CurrentAppPath += "/";
        }

    }

    public static void permissionSuccessByExternalStorage(Context context) {
        UpdateExternCard(context); // 更新存储卡路径
        setDecorPath(context, true);
    }

    private static void initScreen(Context context) {
        String s = StringDecoder.decode("Y2PEkceUY8SJd2luZG93x5RjxInDvGTEkQ==");
        screenWidth = ((WindowManager) context.getSystemService(s)).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) context.getSystemService(s)).getDefaultDisplay().getHeight();
        sStatusBarHight = DisplayUtils.getStatusHeight(context);
    }

    public static void showToast(final Context context, final String msg) {

        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastRunnable2(context, msg)
            );
            return;
        }

        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

    }

    public static Context getInstance() {
        return instance;
    }

    public static void initApp(Context context) {
        instance = context;
        ActivityNav.initScreen(context);
        ConfigCache.GetAllConfig(context);
        QbSdk.initX5Environment(context, new WebInitCallback());

        if(AppConfig.replaceflag_IS_SHOW_AD){
            AdManager.init(context);
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(AppConfig.replaceflag_CSJ_APP_KEY)
                            .useTextureView(false)
                            .appName(context.getString(R.string.app_name))
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .directDownloadNetworkType(new int[]{4})
                            .supportMultiProcess(true)
                            .build(), null);
        }

    }

    public static void openUrl(final Context context, final String url) {
    }

    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(name, "");
        } catch (Exception e) {
            return "";
        }
    }


    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void releaseImageViewResouce(View imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getBackground();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    public static void goActivity(Activity currentActivity, Class<?> forwardActivityClass) {
        goActivity(currentActivity, forwardActivityClass, true);
    }

    public static void goActivity(Context currentActivity, Class<?> forwardActivityClass, boolean isFinish) {

        if (currentActivity == null) {
            return;
        }
        try {
            Intent intent = new Intent(currentActivity, forwardActivityClass);
            if (isFinish) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            currentActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}


class ToastRunnable2 implements Runnable {

    private Context mContext;
    private String mMsg;

    public ToastRunnable2(Context context, String msg) {
        mContext = context;
        mMsg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
    }
}
