package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.webshell.browser.R;
import app.webshell.browser.StringDecoder;
import app.webshell.browser.AppConfig;
import app.webshell.browser.MainApplication;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 单例模式的广告管理类
 */
public class AdManager {
    private TTAdNative mTTAdNative;
    //广告需要用到的内容
    Context context;
    TTNativeExpressAd TTNativeExpressAd;
    HashMap<String,List<TTNativeExpressAd>> map = new HashMap<>();
    HashMap<String,Boolean> refreshMap = new HashMap<>();
    private static AdManager mTTAdManager = null;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (mTTAdManager == null) {
            synchronized (AdManager.class) {
                mTTAdManager = new AdManager();
            }
        }
        return mTTAdManager;
    }

    private void setRefreshing(String key, boolean refreshing)
    {
        refreshMap.put(key, refreshing);
    }

    public TTNativeExpressAd getAd(Context context,String codeid){
        if(!AppConfig.replaceflag_IS_SHOW_AD) return null;
        if(mTTAdNative == null){
            mTTAdNative = AdManager.get().createAdNative(context);
        }
        setRefreshing(codeid, true);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400, 320)
                .setImageAcceptedSize(400, 320)
                .setAdCount(3)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new AdLoadListener(this, context));
        return TTNativeExpressAd;
    }

    public void bind(String key, Activity activity,
                     TTNativeExpressAd ad, ViewGroup adContainer, View adView, View mdView)
    {
        List<View> list = new ArrayList<>();
        list.add(adView);
        List<View> clickviews = new ArrayList<>();
        clickviews.add(mdView != null? mdView:adView);
        bind(key,activity, ad, adContainer, list, clickviews, new AdBindListener(this));
    }

    public void bind(String adk, Activity activity, TTNativeExpressAd ad, ViewGroup adContainer,
                     List<View> clickViewList, List<View> creativeViewList, TTNativeAd.AdInteractionListener interactionListener) {
    }


    static TTNativeExpressAd mTTAd;
    private static boolean initialized; //sdk是否初始化
    private static Hashtable<String, String> adLoadStatus = new Hashtable<>();
    private static boolean isLoaded = false;
    private static int clickCount = 0;


    /**
     * 获取TTAdManager对象，SDK未初始化时抛出异常
     *
     * @return TTAdManager
     */

    public static TTAdManager get() {
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode("x5RjxJHHlGPEiVRUQWRTZGsgaXMgbm90IGluaXQsIHBsZWFzZSBjaGVjay7HlGPEiceWx5TEkQ=="));
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化方法
     */


    public static void init(Context context) {
        doInit(context);
    }

    /**
     * 初始化穿山甲SDK
     */
    private static void doInit(Context context) {

        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context), null);
            initialized = true;
        }

    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AppConfig.replaceflag_CSJ_APP_KEY)
                .useTextureView(true)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(new int[]{4})
                .supportMultiProcess(false)
                .build();
    }


    /**
     * 显示奖励视频广告
     */
    public static void showFullAd(Activity activity) {
        if (!AppConfig.replaceflag_IS_SHOW_AD) {//是否开启广告
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.replaceflag_rewardsAd)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();

        AdManager.get().createAdNative(activity).loadRewardVideoAd(adSlot, new RewardAdLoadListener(activity));

    }

    static void showRepeatAd() {

        if (Integer.parseInt(AppConfig.replaceflag_POPVEDIOAD_SPAN) > 0) {
            EventBus.sendEvent(new BusEvent<>(MainApplication.codeValueA));
        }
    }


    /**
     * 按点击次数显示广告，首次调用不显示
     */
    public static void addRandomAd(Activity activity) {
        if (!AppConfig.replaceflag_IS_SHOW_AD) {//是否开启广告
            return;
        }

        if (!isLoaded) {
            isLoaded = true;
            return;
        }

        clickCount++;

        if (clickCount % 7 == 0) {
            AdManager.addPopupAd(activity);
        } else if (clickCount % 4 == 0) {
            AdManager.showFullAd(activity);
        }
    }

    /**
     * 随机显示广告
     */
    public static void addRandomAd(boolean isType, Activity activity) {
        if (!AppConfig.replaceflag_IS_SHOW_AD) {//是否开启广告
            return;
        }

        double r = (1 + Math.random() * (10000));
        int c = (int) r % 2;
        if (c == 0) {
            AdManager.addPopupAd(activity);
        } else if (c == 1) {
            AdManager.showFullAd(activity);
        }
    }

    /**
     * 显示弹窗广告
     */
    public static void addPopupAd(Activity activity) {

        if (!AppConfig.replaceflag_IS_SHOW_AD) {//是否开启广告
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.replaceflag_popAd)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ActivityNav.screenWidth * 2 / 3, ActivityNav.screenWidth)
                .setImageAcceptedSize(2, 3)
                .build();
        AdManager.get().createAdNative(activity).loadInteractionExpressAd(adSlot, new ExpressAdLoadListener(activity));

    }

    static void bindAdListener(TTNativeExpressAd ad) {
        ad.getInteractionType();
    }



}
