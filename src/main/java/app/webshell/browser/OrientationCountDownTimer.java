/*
 * Reapplies the activity's requested orientation on every tick, portrait (1) or landscape (0)
 * depending on MainApplication.isPortraitMode, until the timer ends.
 */
package app.webshell.browser;

import android.os.CountDownTimer;

class OrientationCountDownTimer extends CountDownTimer {
    final BrowserActivity outer;

    OrientationCountDownTimer(BrowserActivity outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
    }

    public void onTick(long millisUntilFinished) {
        outer.setRequestedOrientation(MainApplication.isPortraitMode ? 1 : 0);
    }

    /**
     * Nothing is done at the end; the last orientation set stays in effect.
     */
    public void onFinish() {
    }
}
