/*
 * Checks and requests Android runtime permissions through the AndroidX compatibility helpers.
 * hasPermission answers for a single permission. requestPermissions scans a set of permissions and
 * shows the system request dialog when any is missing. It reports through PermissionResultCallback
 * whether every permission was already granted. A false report means a request was started, not
 * that it was refused; the user's answer arrives through the activity's own permission result, not
 * through this callback.
 */
package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.webshell.browser.StringDecoder;

public class AudioPermission {

    /**
     * Fixed pair of permission names, built once at class load from StringDecoder.
     */
    private static String[] PERMISSIONS_STORAGE=
            {
                    StringDecoder.decode("xavFq8SRx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uUkVBRF9FWFRFUk5BTF9TVE9SQUdFx5RjxIllx5rEkQ=="),
                    StringDecoder.decode("x5zDucSTx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uV1JJVEVfRVhURVJOQUxfU1RPUkFHRceUY8SJx5pmxJM=")
            };
    private static int REQUEST_PERMISSION_CODE = 2;

    /**
     * 判断是否已被授予该权限
     */
    public static boolean hasPermission(Context context, String permission){
        if (ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
    /**
     * 请求权限
     */
    public static void requestPermissions(Context context, PermissionResultCallback callback, String... permissions) {
        if(context == null) return;

        //版本判断 安卓6.0（也就是API23）之后才会有运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Despite its name, isGrant becomes true when at least one permission is missing, and
            // the loop stops at the first such one.
            boolean isGrant = false;
            //检测是否缺少权限
            for (String permission : permissions) { //遍历要求的权限
                //检测上下文中单个权限是否被赋予  当没有获取该允许时，会返回PERMISSION_DENIED
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    isGrant = true;
                    break;
                }
            }
            if (isGrant) {
                //请求
                ActivityCompat.requestPermissions((Activity) context, permissions ,1);
                callback.CallBack(false);
            } else {
                callback.CallBack(true);
            }
        } else {
            // Below API 23, permissions are granted at install time, so success is reported at
            // once.
            if (callback!=null){
                callback.CallBack(true);
            }
        }

    }


}
