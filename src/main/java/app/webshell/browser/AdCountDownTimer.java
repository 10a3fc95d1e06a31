package app.webshell.browser;

import android.os.CountDownTimer;

import com.webapp.browser.support.AdManager;

class AdCountDownTimer extends CountDownTimer {
    final BrowserActivity outer;

    AdCountDownTimer(BrowserActivity outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AppConfig.replaceflag_IS_SHOWADTIME)
            outer.adInfoText.setText(outer.formatLongToTimeStr(millisUntilFinished / 1000) + StringDecoder.decode("w7rDvMSRx5RjxInlkI7kvJHmga/kuIDkuIvHlGPEiWNmxJE="));
    }

    @Override
    public void onFinish() {
        AdManager.showFullAd(outer);
    }
}
