package app.webshell.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class DownloadPauseListener implements View.OnClickListener {
    final BrowserActivity outer;

    DownloadPauseListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Pauses every FileDownloader task, not only the one this view started.
        FileDownloader.getImpl().pauseAll();
    }
}
