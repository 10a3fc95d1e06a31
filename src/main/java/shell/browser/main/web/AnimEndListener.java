package shell.browser.main.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimEndListener extends AnimatorListenerAdapter {
    final WebViewHelper helper;

    AnimEndListener(WebViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //加载完成后隐藏进度条
        if (helper.mCurProgress >= 100) {
            // If the animation ends below 100, the bar stays visible for the next step.
            helper.progressBar.setVisibility(View.GONE);
        }
    }
}
