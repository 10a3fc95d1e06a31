package com.webapp.browser.support;

import android.app.Activity;
import android.os.Message;
import android.widget.RelativeLayout;

import app.webshell.browser.AppConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 穿山甲-开屏
 */
public class SplashAdView extends BaseSplashAd implements MessageHandler {

    private static final int WHAT_JUMP = 1;   //触发跳过
    public int timeoutMillis=5000;//请求广告超时时长

    final WeakHandler handler = new WeakHandler(this);

    RelativeLayout splashContainer;   //用于展示开屏广告
    private TTAdNative adNative;

    boolean adLoaded;


    public SplashAdView(Activity activity){
        super(activity);
    }


    @Override
    public void load(RelativeLayout splashContainer) {
        this.splashContainer = splashContainer;

        //创建TTAdNative对象
        adNative = AdManager.get().createAdNative(activity);

        handler.sendEmptyMessageDelayed(WHAT_JUMP, timeoutMillis);

        AdSlot adSlot = new AdSlot.Builder()
                //填广告位id
                .setCodeId(AppConfig.replaceflag_splashAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ActivityNav.screenWidth,ActivityNav.screenHeight)
                .build();
        //请求广告，设置开屏广告加载超时时间
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this),timeoutMillis);
    }

    @Override
    protected void jump() {
        super.jump();
    }

    @Override
    public void destory(){
        splashContainer.removeAllViews();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == WHAT_JUMP && !adLoaded) {
            jump();
        }
    }
}
