/*
 * Runnable that adds a saved image file to the media store and then shows a dialog naming the
 * file's path. The dialog's negative and positive buttons get listeners that are handed this task.
 */
package app.client.core.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.webshell.browser.R;
import com.webapp.browser.support.FileUtils;

import java.io.File;

public class SaveImageTask implements Runnable {
    private File    tempFile;
    private Context context;

    public SaveImageTask(Context context, File temp) {
        this.context = context;
        tempFile = temp;
    }

    @Override
    public void run() {
        FileUtils.addToMediaStore(context, tempFile);//使文件出现在媒体库中 用户可以直接在相册app中看到或选取
        AlertDialog ad = new AlertDialog.Builder(context).setTitle(R.string.dialog_title)
                .setMessage(String.format(context.getString(R.string.saved_file_message), tempFile.toString()))
                .setNegativeButton(R.string.button_negative, new NegativeClickListener(this))
                .setPositiveButton(R.string.button_positive, new PositiveClickListener(this)).create();
        // Back presses and outside taps cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        ad.setCancelable(false);
        ad.show();
    }
}
