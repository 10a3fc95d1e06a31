package shell.browser.main.web;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.webshell.browser.R;
import app.webshell.browser.BrowserActivity;

public class DraggableWebPanel extends Activity implements View.OnTouchListener {

    /**
     * 主布局
     */
    public FrameLayout rootView;

    /**
     * webview所在布局
     */
    private RelativeLayout webViewRoot;

    BrowserWebView webView;

    private ProgressBar progressBar;

    public String url;

    public Activity activity;

    public BrowserActivity host;

    public DraggableWebPanel(Context activity) {
        this.activity = (Activity) activity;
        if (activity instanceof BrowserActivity) {
            host = (BrowserActivity) activity;
        }
        initView();
    }

    public View getView() {
        rootView.setTag(this);
        return rootView;
    }

    public View initView() {
        rootView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.web_panel, null);
        micIcon = rootView.findViewById(R.id.mike_icon);
        searchBackground = rootView.findViewById(R.id.rl_searchbg);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        webViewRoot = rootView.findViewById(R.id.rl_webview_root);
        webView = new BrowserWebView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webViewRoot.addView(webView, 0);
        setFullScreenWebViewLayoutParam();
        searchBackground.setOnClickListener(new SearchBarClickListener(DraggableWebPanel.this));
        micIcon.setOnClickListener(new MicIconClickListener(DraggableWebPanel.this));
        activity.registerForContextMenu(webViewRoot);
        return rootView;
    }

    public void setFullScreenWebViewLayoutParam() {
        int statusBarHight = activity.getResources().getDimensionPixelSize(R.dimen.top_bar_height);
        if (host == null) {
            return;
        }
        if (host.isFullScreenMode()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = 0;
            webView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = statusBarHight;
            webView.setLayoutParams(params);
        }
    }

    private ImageView micIcon;

    private int offestX, offestY;

    private int downX = 0, downY = 0;

    boolean dragged = false;
    private View searchBackground;

    final void showSearch(String word) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int movingX = 0, movingY = 0;
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // remember the touch offset inside the view and the start point
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                movingX = rawX - layoutParams.leftMargin;
                movingY = rawY - layoutParams.topMargin;
                offestX = movingX;
                offestY = movingY;
                downX = rawX;
                downY = rawY;
                dragged = false;
                break;

            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) view.getLayoutParams();

                layoutParams2.leftMargin = rawX - offestX;
                layoutParams2.topMargin = rawY - offestY;
                // negative margins keep the view from shrinking at the right and bottom edges
                layoutParams2.rightMargin = -250;
                layoutParams2.bottomMargin = -250;
                view.setLayoutParams(layoutParams2);
                // movement beyond 10px counts as a drag rather than a tap
                if (Math.abs(rawX - downX)>10||Math.abs(rawY-downY)>10){
                    dragged = true;
                }
                rootView.invalidate();
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        if (dragged) {
            return true;
        } else
            return false;
    }

    public BrowserWebView getWebView() {
        return webView;
    }
}
