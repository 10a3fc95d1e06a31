package app.webshell.browser;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {

    final BrowserActivity outer;

    LongClickListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes every long click, so no default long-press handling runs.
        return true;
    }
}
