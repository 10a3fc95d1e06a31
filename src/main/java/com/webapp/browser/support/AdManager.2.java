package com.webapp.browser.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.webshell.browser.AppConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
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
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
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
}
