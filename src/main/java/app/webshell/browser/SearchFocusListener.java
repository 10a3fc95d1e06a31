package app.webshell.browser;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusListener implements View.OnFocusChangeListener {

    final BrowserActivity outer;

    SearchFocusListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    // On focus the search bar is cleared; on focus loss it shows the
    // (shortened) page title and the soft keyboard is hidden.
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (outer.webView == null) {
            return;
        }

        if (hasFocus) {
            // With no page loaded, the field is left unchanged on focus.
            if (outer.webView.getUrl() == null) {
                return;
            }
            outer.searchText.setText("");
        } else {
            String currTitle = outer.webView.getTitle();
            // Titles longer than 14 characters are cut to 14 plus "...". For example, a
            // 20-character title shows as 17 characters. A null title is passed to setText
            // unchanged.
            if (currTitle != null && currTitle.length() > 14) {
                outer.searchText.setText(currTitle.subSequence(0, 14) + "...");
            } else {
                outer.searchText.setText(currTitle);
            }
            InputMethodManager imm = (InputMethodManager) outer.getSystemService(StringDecoder.decode("w7zDusSDx5RjxIlpbnB1dF9tZXRob2THlGPEiWHun4jEgw=="));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }
    }
}
