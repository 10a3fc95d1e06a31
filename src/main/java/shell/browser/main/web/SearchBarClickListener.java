package shell.browser.main.web;

import android.view.View;

class SearchBarClickListener implements View.OnClickListener {
    final DraggableWebPanel panel;

    SearchBarClickListener(DraggableWebPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Same call as the mic icon listener: search opens with an empty string.
        panel.showSearch("");
    }
}
