/*
 * Static file helpers that share no state and can be called in any order. They choose a cache
 * directory depending on whether external storage is mounted, and hand a saved image to the media
 * store, then broadcast a scan so galleries see it. They also format byte counts for display and
 * sum the sizes of everything under a folder.
 */
package com.webapp.browser.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.webshell.browser.StringDecoder;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 获取缓存根目录
     */
    public static String createRootPath(Context context){
        String cacheRootPath ;
        // The external cache is used whenever isSdCardAvailable reports the mounted state;
        // otherwise the app-private internal cache is used.
        if(FileUtils.isSdCardAvailable()) {
            //SDCard已挂载，sd卡可用 /mnt/sdcard/Android/data/packageName/cache
            cacheRootPath = context.getExternalCacheDir().getPath();

        } else {
            // /data/data/packageName/cache
            cacheRootPath = context.getCacheDir().getPath();
        }
        return cacheRootPath;
    }

    /**
     * 通知图库更新
     */
    public static void addToMediaStore(Context context, File destFile) {
        try {
            // A failed media store insert is only logged; the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), destFile.getAbsolutePath(), destFile.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse(destFile.getAbsolutePath());
        String mediaScanner = StringDecoder.decode("YsecxIfHlGPEiWFuZHJvaWQuaW50ZW50LmFjdGlvbi5NRURJQV9TQ0FOTkVSX1NDQU5fRklMRceUY8SJZWPEhw==");
        Intent intent = new Intent(mediaScanner, uri);
        context.sendBroadcast(intent);
    }

    //按照指定的格式返回文件大小
    public static String formatFileSize(long length) {

        // A new DecimalFormat is built on each call, so concurrent calls never share one; the
        // class itself is not thread-safe.
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("YseYxInHlGPEiSMuMDDHlGPEicO6Y8SJ"));

        // Zero returns a fixed literal without going through the format.
        if (0 == length) {
            return "0B";
        }

        // Each unit step divides by 1024. For example, 1536 bytes becomes 1536 / 1024.0 = 1.5,
        // which is formatted with the KB suffix. Anything from 1024^3 upward is shown in GB.
        if (length < 1024) {
            return decimalFormat.format((double) length) + "B";
        } else if (length < 1024 * 1024) {
            return decimalFormat.format(length / 1024.0) + "KB";
        } else if (length < 1024 * 1024 * 1024) {
            return decimalFormat.format(length / (1024.0 * 1024)) + "MB";
        } else {
            return decimalFormat.format(length / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    //判断SD卡是否可用
    public static boolean isSdCardAvailable() {
        return StringDecoder.decode("YmHEi8eUY8SJbW91bnRlZMeUY8SJ7p+IZMSL").equals(
                Environment.getExternalStorageState()
        );
    }

    //获得文件夹大小
    public static long getFolderSize(String dir) throws Exception {
        long size = 0;
        File file = new File(dir);
        try {
            File[] fileList = file.listFiles();//获得目录下的文件列表
            // Recursion descends into each subdirectory. Any exception, for instance when
            // listFiles returns null for a path that is not a readable directory, is logged, and
            // the sum gathered so far is returned.
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i].getAbsolutePath());
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
