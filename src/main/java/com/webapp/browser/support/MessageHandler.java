/*
 * Single-method callback for code that receives android.os.Message objects.
 */
package com.webapp.browser.support;

import android.os.Message;

public interface MessageHandler {
    public abstract void handleMsg(Message msg);
}
