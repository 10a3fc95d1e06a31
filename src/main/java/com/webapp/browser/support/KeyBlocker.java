/*
 * Swallows the search key in any dialog it is attached to; every other key keeps its default
 * handling.
 */
package com.webapp.browser.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlocker implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
