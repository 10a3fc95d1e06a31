package com.webapp.browser.support;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler{
    private final WeakReference<MessageHandler> mTTSplashInterface;

    public WeakHandler(MessageHandler ttSplashInterface) {
        mTTSplashInterface = new WeakReference<>(ttSplashInterface);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler ttSplashInterface = mTTSplashInterface.get();
        if (ttSplashInterface != null && msg != null) {
            ttSplashInterface.handleMsg(msg);
        }
    }
}
