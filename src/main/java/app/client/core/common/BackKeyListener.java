/*
 * Back-key listener that asks the shared CommonUtil to go back when it can. Returning false lets
 * default back handling run.
 */
package app.client.core.common;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final CommonUtil commonUtil;

    BackKeyListener(CommonUtil commonUtil) {
        this.commonUtil = commonUtil;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down action counts, so one press goes back once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (commonUtil.canGoBack()) {
                commonUtil.goBack();
                return true;
            }
        }
        return false;
    }
}
