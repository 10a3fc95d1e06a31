package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.webshell.browser.StringDecoder;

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
}
