package app.webshell.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.browser.main.base.BaseDialog;
import com.webapp.browser.support.ActivityNav;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class FavorStyleDialog extends BaseDialog {

    protected Context mContext;

    protected Resources resources;
    DialogInterface.OnClickListener positiveListener = null;
    private View dialogView;

    private RelativeLayout rlContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    private int screenWidth = 0;
    private int dialogHeight = 300;


    public FavorStyleDialog(Context context) {
        super(context, R.style.favor_dialog_theme);

        try {
            mContext = context;
            resources = context.getResources();
            Window dialogWindow = this.getWindow();
            screenWidth = ActivityNav.screenWidth;
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = screenWidth;
            lp.height = dialogHeight;
            dialogWindow.setAttributes(lp);
            setCanceledOnTouchOutside(false);
            dialogView = initFavorStyleView1(context);
            setCancelable(false);
        } catch (Exception e) {
            ShowCommonMessage(context, e.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context ctx, String message) {
        if (ctx == null) return;

        AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.common_message_title))
                .setMessage(message)
                .setPositiveButton(ctx.getString(R.string.common_message_confirm), new DialogOkListener())
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addContentView(dialogView, new ViewGroup.LayoutParams(screenWidth, dialogHeight));

    }

    @Override
    public void show() {

        Activity activity = (Activity) mContext;
        if (activity != null) {
            if (activity.isFinishing()) {
                return;
            } else if (activity.isDestroyed()) {
                return;
            }
        }

        super.show();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    private View initFavorStyleView1(Context context) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.dialog_favor_style, null);
        rlContent = view.findViewById(R.id.rl_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(new DialogConfirmClickListener(this));

        tvCancel.setOnClickListener(new LoadingDismissListener(this));

        return view;
    }

    public FavorStyleDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public void setAd(TTNativeExpressAd ad) {
        if (rlContent != null) {
            if (ad != null) {
                rlContent.setVisibility(View.VISIBLE);
                rlContent.removeAllViews();
                rlContent.addView(ad.getExpressAdView());
            } else {
                rlContent.setVisibility(View.GONE);
            }
        }
    }
}
