package shell.browser.main.web;

import android.animation.ValueAnimator;

class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WebViewHelper helper;

    AnimUpdateListener(WebViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ofInt. A float animator would
        // fail this cast.
        helper.mCurProgress = (Integer) animation.getAnimatedValue();
        helper.progressBar.setProgress(helper.mCurProgress);
    }
}
