package app.webshell.browser;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {

    final BrowserActivity outer;

    TouchBlocker(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so no touch is consumed and events reach the view as usual.
        return false;
    }
}
