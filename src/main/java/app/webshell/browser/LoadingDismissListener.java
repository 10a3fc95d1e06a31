package app.webshell.browser;

import android.view.View;

class LoadingDismissListener implements View.OnClickListener {

    final FavorStyleDialog outer;

    LoadingDismissListener(FavorStyleDialog favorStyleDialog) {
        outer = favorStyleDialog;
    }

    @Override
    public void onClick(View v) {
        // Any click on the attached view dismisses the dialog.
        outer.dismiss();
    }
}
