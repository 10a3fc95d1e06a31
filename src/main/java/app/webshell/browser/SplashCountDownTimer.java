/*
 * Drives the splash countdown: each tick shows the whole seconds left in countDownText, and
 * finishing calls jump.
 */
package app.webshell.browser;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final BrowserActivity outer;

    SplashCountDownTimer(BrowserActivity outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms shows 2.
        outer.countDownText.setText((millisUntilFinished / 1000L) + "");
    }

    public void onFinish() {
        outer.jump();
    }
}
