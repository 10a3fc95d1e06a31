package shell.browser.main.web;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.webapp.browser.support.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把 base64 数据（可带 data: 前缀）写成下载目录中的文件
 */
class FileWriteTask implements Runnable {
    final Context context;
    final String fileName;
    final String base64;

    FileWriteTask(Context context, String fileName, String base64) {
        this.context = context;
        this.fileName = fileName;
        this.base64 = base64;
    }

    @Override
    public void run() {
        // An empty or null name is replaced by WebViewHelper.getRandomString(10).
        String name = TextUtils.isEmpty(fileName) ? WebViewHelper.getRandomString(10) : fileName;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" decodes
            // "AAAA". With no comma, indexOf gives -1 and the whole string is decoded.
            out.write(Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT));
            ToastUtil.showLongToast(context, file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtil.showLongToast(context, e.getMessage());
        }
    }
}
