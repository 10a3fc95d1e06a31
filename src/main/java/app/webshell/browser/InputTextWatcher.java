/*
 * Watches the activity's searchText field; the before-change and on-change callbacks are empty, so
 * all of the work is in afterTextChanged.
 */
package app.webshell.browser;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final BrowserActivity outer;

    InputTextWatcher(BrowserActivity outer) {
        this.outer = outer;
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    public void afterTextChanged(Editable s) {
        // Reads the field's own text rather than the Editable passed in; a null getText yields
        // null.
        String temp = outer.searchText.getText() == null ? null : outer.searchText.getText().toString();
        if ((temp != null) && (outer.searchText.getText().toString().equalsIgnoreCase(""))) ;
    }
}
