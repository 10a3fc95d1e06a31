package com.webapp.browser.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import app.client.core.common.HttpFetcher;
import app.client.core.common.SaveImageTask;
import app.webshell.browser.BrowserActivity;
import app.webshell.browser.StringDecoder;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;

public class PermissionUtil {
    public static boolean isHasPermisssions(Context context, String[] permissions){
        boolean isHas=false;
        if(context!=null&&permissions!=null&&permissions.length>0){
            for(String p:permissions){
                if(p!=null&&!p.equals("")){
                    int result = context.checkSelfPermission(p);
                    if(result == PackageManager.PERMISSION_GRANTED)//有权限
                    {
                        isHas=true;
                    }else // 没有权限
                    {
                        isHas=false;
                    }
                    Log.i(StringDecoder.decode("ZceWxI/HlGPEiWlzSGFzUGVybWlzc3Npb27HlGPEiceaw7nEjw=="), p+":"+isHas);
                }
            }
        }
        return isHas;
    }
    public static void requestPermisssions(Context context, String[] permissions, int permissonsRequestCode){
        if(context!=null&&permissions!=null&&permissions!=null&&permissions.length>0){
            boolean isHas=isHasPermisssions(context,permissions);
            if(!isHas){
                ((Activity) context).requestPermissions(permissions, permissonsRequestCode);
            }
        }
    }

    /**
     * 申请存储权限；withMedia 时一并申请相机和录音权限
     */
    public static void givePermissionSimple(Activity activity, boolean withMedia) {
        String[] permissions = withMedia
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermisssions(activity, permissions, BrowserActivity.PERMISSION_REQUEST_CODE);
    }

    public static void givePermission(Activity activity) {
        givePermissionSimple(activity, true);
    }

    /**
     * 长按网页图片时提供保存
     */
    public static void saveBitmap(Activity activity, WebView webView) {
        webView.setOnLongClickListener(new ImageLongClickListener(activity, webView));
    }

    public static Bitmap Base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(Context context, String url) {
        return BitmapFactory.decodeStream(new HttpFetcher().getData(url, null).inputStream);
    }

    /**
     * 按所选格式（0 JPEG、1 PNG、2 WEBP）保存到图片目录并加入相册
     */
    public static void saveToSystemGallery(Context context, Bitmap bitmap, int which) {
        Bitmap.CompressFormat[] formats = {Bitmap.CompressFormat.JPEG, Bitmap.CompressFormat.PNG, Bitmap.CompressFormat.WEBP};
        String[] ends = {".jpg", ".png", ".webp"};
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ends[which]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(formats[which], 100, out);
        } catch (Exception e) {
            return;
        }
        ((Activity) context).runOnUiThread(new SaveImageTask(context, file));
    }
}
