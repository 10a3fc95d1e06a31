package app.webshell.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseAllClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    PauseAllClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Pauses all tasks, then hides the download bar even if nothing was running.
        FileDownloader.getImpl().pauseAll();
        outer.downloadLayout.setVisibility(View.GONE);
    }
}
