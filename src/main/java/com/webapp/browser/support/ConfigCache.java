package com.webapp.browser.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.webshell.browser.StringDecoder;

import java.util.Hashtable;
import java.util.Map;

public class ConfigCache {
    public static Hashtable<String, Object> cacheConfig = new Hashtable<String, Object>();
    public static void GetAllConfig(Context context){
        SharedPreferences preferences=context.getSharedPreferences(StringDecoder.decode("w7zHmMSJx5RjxIljb25maWfHlGPEicecZMSJ"), Context.MODE_PRIVATE);
        Map<String, ?> keys =(Map<String, ?>) preferences.getAll();
        for(Map.Entry<String, ?> entry:keys.entrySet())
        {
            String key=entry.getKey();
            Object val= entry.getValue();
            cacheConfig.put(key,val);
        }
    }
    public static void SetConfig(Context context, String key, String val) {
        cacheConfig.put(key, val);
        SharedPreferences preferences=context.getSharedPreferences(StringDecoder.decode("Y+6fiMSNx5RjxIljb25maWfHlGPEiWXDucSN"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString(key, val);
        editor.commit();
    }
    public static String GetConfig(Context context, String key){
        return GetConfig(context,key,"");
    }
    public static String GetConfig(Context context, String key, String defaultVal){
        return key!=null&&cacheConfig.containsKey(key)?(String)cacheConfig.get(key):defaultVal;
    }
    public static void SetConfig(Context context, String key, long val) {
        cacheConfig.put(key, val);
        SharedPreferences preferences=context.getSharedPreferences(StringDecoder.decode("xatkxIvHlGPEiWNvbmZpZ8eUY8SJw7pjxIs="), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putLong(key, val);
        editor.commit();
    }
    public static long GetConfig(Context context, String key, long defaultVal){
        return key!=null&&cacheConfig.containsKey(key)?(long)cacheConfig.get(key):defaultVal;
    }
    public static void ClearConfig(Context context, String key){
        SharedPreferences preferences=context.getSharedPreferences(StringDecoder.decode("7p+IYcSHx5RjxIljb25maWfHlGPEiWbDvMSH"), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.clear();
        editor.commit();
    }
}
