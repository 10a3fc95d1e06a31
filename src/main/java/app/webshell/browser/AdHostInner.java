package app.webshell.browser;

import com.webapp.browser.support.FileUtils;
import com.webapp.browser.support.ToastUtil;
import app.client.core.common.CommonUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Download listener that writes progress text into outer.outer.downMsg and, once the download
 * completes, hides the view and hands the file to the installer.
 */
class AdHostInner extends FileDownloadSampleListener {

    final DownloadStartListener outer;

    AdHostInner(DownloadStartListener dlOnSubmen) {
        outer = dlOnSubmen;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);

        //连接及下载总进度,总大小
        String size = FileUtils.formatFileSize(soFarBytes) + "/" + FileUtils.formatFileSize(totalBytes);

        //下载百分比
        String progress;
        // A zero or unknown total would divide by zero, so a fixed decoded text is shown instead
        // of a percentage.
        if (totalBytes > 0) {
            // The long multiply keeps soFarBytes * 100 from overflowing int. For example, 512 of
            // 2048 bytes gives 25.
            progress = new DecimalFormat(StringDecoder.decode("w7zHmMSRx5RjxIkjLjAwx5RjxIlhZMSR")).format(soFarBytes * 100L / totalBytes) + "%";
        } else {
            progress = StringDecoder.decode("Y8O5xJPHlGPEiTAuMDAlx5RjxInFq8ecxJM=");
        }

        //下载速度
        int speed = task.getSpeed();

        outer.outer.downMsg.setText(task.getFilename() + "\n" + String.format(outer.outer.getString(R.string.cgfedbicebf),
                size,
                progress,
                FileUtils.formatFileSize(speed * 1024)
        ));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        // Only the hide step goes through runOnUiThread. The install call and the toast run
        // directly on this callback's thread.
        outer.outer.runOnUiThread(new HideViewRunnable(this));
        CommonUtil.installApk(outer.outer.hostActivity, new File(task.getTargetFilePath()));
        ToastUtil.showLongToast(outer.outer, String.format(outer.outer.getString(R.string.fgedciffefn), task.getTargetFilePath()));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }
}
