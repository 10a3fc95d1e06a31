package shell.browser.main.web;

import android.view.View;

class MicIconClickListener implements View.OnClickListener {
    final DraggableWebPanel panel;

    MicIconClickListener(DraggableWebPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Same call as the search bar listener: search opens with an empty string.
        panel.showSearch("");
    }
}
