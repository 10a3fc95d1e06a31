package app.webshell.browser;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final BrowserActivity outer;

    SearchKeyListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    //输入搜索事件
    @Override
    public boolean onKey(View view, int keycode, KeyEvent keyevent) {
        // 66 is KEYCODE_ENTER and 0 is ACTION_DOWN, so the URL loads once per Enter press, not
        // again on release.
        if (keycode == 66 && keyevent.getAction() == 0) {
            String f = outer.searchText.getText().toString();
            outer.loadUrl(f);
        }
        // Returning false lets the key event continue to the default handling.
        return false;
    }
}
