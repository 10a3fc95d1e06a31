package app.webshell.browser;

import android.content.Context;

import com.webapp.browser.support.ActivityNav;
import com.webapp.browser.support.NetworkState;

class DownloadPromptRunnable implements Runnable {

    final BrowserActivity outer;

    final Context context;
    final String addressForOtherApp;

    DownloadPromptRunnable(BrowserActivity browserActivity, Context context, String urlForOtherApp) {
        outer = browserActivity;
        this.context = context;
        addressForOtherApp = urlForOtherApp;
    }

    @Override
    public void run() {
        // Nothing is shown unless outer.checkPermission() returns true.
        if (!outer.checkPermission()) {
            return;
        }

        // Wi-Fi is checked before general connectivity. On Wi-Fi the prompt names the file; on
        // other networks a separate prompt is shown. With no network, nothing is shown.
        if (NetworkState.isWifiAvailable(context)) {
            String filename = ActivityNav.getLocalName(addressForOtherApp);
            MessageDialog dialog = new MessageDialog(context, true);
            dialog.setTitleEx(outer.getString(R.string.cgfhbedjebb));
            // The dialog is not cancelable, so the user has to pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.setMessageEx(String.format(context.getString(R.string.bddbgjabeai), filename))
                    .setPositiveButton(context.getString(R.string.afehdegdefg), new DownloadConfirmClickListener(this))
                    .setNegativeButton(context.getString(R.string.fabbadifece), new AdDismissListener(this)).show();

        } else if (NetworkState.isNetworkAvailable(context)) {
            // Any exception while building or showing this dialog is swallowed.
            try {
                MessageDialog dialog = new MessageDialog(context, true);
                dialog.setCancelable(false);
                dialog.setTitleEx(R.string.ffbbhifceel);
                dialog.setMessageEx(R.string.ajjfabieebc).
                        setPositiveButton(context.getString(R.string.afehdegdefg), new DownloadClickListener(this))
                        .setNegativeButton(context.getString(R.string.fabbadifece), new DialogDismissListener(this)).show();
            } catch (Exception e) {
            }
        }
    }
}
