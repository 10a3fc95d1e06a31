package com.webapp.browser.support;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.webshell.browser.BrowserActivity;

public abstract class BaseSplashAd {
    protected Activity activity;
    public BaseSplashAd(Activity activity){
        this.activity=activity;
    }
    public abstract void load(RelativeLayout splashContainer);
    public abstract void destory();

    protected void jump(){
        ((BrowserActivity)activity).hideWelcome();
    }
    // The first call only arms the flag; a later call navigates and finishes
    protected void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            ActivityNav.goActivity(this.activity, BrowserActivity.class);
            this.activity.finish();
        } else {
            this.canJumpImmediately = true;
        }
    }

    public boolean canJumpImmediately = false;

    public void onResume() {
        if (this.canJumpImmediately) {
            this.jumpWhenCanClick();
        }
    }

    public void onPause() {
        this.canJumpImmediately = true;
    }
}
