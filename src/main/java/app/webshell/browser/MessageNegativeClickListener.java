package app.webshell.browser;

import android.view.View;

class MessageNegativeClickListener implements View.OnClickListener {

    final MessageDialog outer;

    MessageNegativeClickListener(MessageDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        try {
            if (outer.negativeListener != null) {
                outer.negativeListener.onClick(outer, 0);
            }
            outer.dismiss();
        } catch (Exception ignored) {
        }
    }
}
