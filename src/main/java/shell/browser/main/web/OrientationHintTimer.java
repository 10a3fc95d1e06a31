package shell.browser.main.web;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import app.webshell.browser.StringDecoder;

class OrientationHintTimer extends CountDownTimer {
    final WebChromeHandler chromeHandler;

    OrientationHintTimer(WebChromeHandler chromeHandler, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.chromeHandler = chromeHandler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (chromeHandler.orientationButton != null) {
            chromeHandler.orientationButton.setText(((Activity) (chromeHandler.helper.context)).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? StringDecoder.decode("YcO8xI3HlGPEieWIh+aNouerluWxj8eUY8SJx5THmMSN") : StringDecoder.decode("7p+I7p+IxI/HlGPEieWIh+aNouaoquWxj8eUY8SJYWHEjw=="));
            chromeHandler.orientationButton.bringToFront();
        }
    }

    @Override
    public void onFinish() {
        if (chromeHandler.orientationButton != null) {
            ((ViewGroup) (((Activity) (chromeHandler.helper.context)).getWindow().getDecorView())).removeView(chromeHandler.orientationButton);
            chromeHandler.orientationButton = null;
        }
    }
}
