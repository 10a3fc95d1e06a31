package shell.browser.main.web;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class SlideAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final BrowserWebView webView;

    SlideAnimListener(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        webView.webViewRoot.setTranslationY(-animatedValue * webView.slideDistance);
        webView.webViewRoot.setAlpha(1 - animatedValue);
        webView.setTranslationY((1 - animatedValue) * webView.slideDistance);
    }
}
