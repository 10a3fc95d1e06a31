/*
 * A tap calls BrowserActivity.exit; all of the exit logic lives in the activity.
 */
package app.webshell.browser;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BrowserActivity outer;

    ExitClickListener(BrowserActivity outer) {
        this.outer = outer;
    }

    public void onClick(View view) {
        outer.exit();
    }
}
