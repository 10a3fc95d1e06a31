package app.webshell.browser;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshHandler extends PtrDefaultHandler {

    final BrowserActivity outer;
    final PtrClassicFrameLayout refreshLayout;

    RefreshHandler(BrowserActivity outer, PtrClassicFrameLayout refreshLayout) {
        this.outer = outer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (outer.webView != null) {
            if (outer.webView.getUrl().endsWith(StringDecoder.decode("7p+IYsSPx5RjxIlyZXBsYWNlZmxhZ180MDQuaHRtx5RjxInHmMO8xI8="))) {
                outer.webView.loadUrl(outer.homeUrl);
            } else {
                outer.webView.reload();
            }
        }
        frame.postDelayed(new RefreshCompleteTask(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
