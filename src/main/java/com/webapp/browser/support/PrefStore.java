package com.webapp.browser.support;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private static SharedPreferences sharedPrefs;

    public static boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if(sharedPrefs == null){
            sharedPrefs = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if(sharedPrefs == null){
            sharedPrefs = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sharedPrefs.getString(key, defaultValue);
    }

    /**
     * 保存int 类型数据
     */
    public static void putInt(Context context, String key, int value) {
        if(sharedPrefs == null){
            sharedPrefs = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if(sharedPrefs == null){
            sharedPrefs = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sharedPrefs.getInt(key, defaultValue);
    }


    public static long getLong(Context context, String key, long defaultValue) {
        if(sharedPrefs == null){
            sharedPrefs = context.getSharedPreferences("spn", Context.MODE_MULTI_PROCESS);
        }
        return sharedPrefs.getLong(key, defaultValue);
    }

}
