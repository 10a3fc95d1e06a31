package app.webshell.browser;

import android.os.Environment;
import android.view.View;

import com.webapp.browser.support.ActivityNav;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

class DownloadStartListener implements View.OnClickListener {
    final BrowserActivity outer;
    final String url;

    DownloadStartListener(BrowserActivity outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Files go to the app's own external downloads folder, which is removed along with the
        // app.
        File dir = outer.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Progress and completion are reported to AdHostInner.
        FileDownloader.getImpl().create(url)
                .setPath(new File(dir, ActivityNav.getLocalName(url)).getAbsolutePath())
                .setListener(new AdHostInner(this))
                .start();
    }
}
