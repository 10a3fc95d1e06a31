package app.webshell.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、图标、内容和确定/取消按钮
 */
public class MessageDialog extends Dialog {

    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public MessageDialog(Context context) {
        // Not cancelable by default, so the back key and outside taps do not close it.
        this(context, false);
    }

    public MessageDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        // 16 dp in pixels, truncated toward zero, so density 1.33 gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        // Half the padding separates the title icon from the title text.
        titleView.setCompoundDrawablePadding(padding / 2);
        messageView = new TextView(context);
        messageView.setPadding(0, padding, 0, padding);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setOnClickListener(new MessageNegativeClickListener(this));
        positiveButton = new Button(context);
        positiveButton.setOnClickListener(new DialogConfirmListener(this));
        // Negative is added first, so it sits left of the positive button at the end-aligned row.
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MessageDialog setTitleEx(String title) {
        titleView.setText(title);
        return this;
    }

    public MessageDialog setTitleEx(int titleId) {
        titleView.setText(titleId);
        return this;
    }

    public MessageDialog setMessageEx(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setMessageEx(int messageId) {
        messageView.setText(messageId);
        return this;
    }

    public MessageDialog setTitleIcon(int iconId) {
        // The icon is drawn at the start of the title. An id of 0 removes it.
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        return this;
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public MessageDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        negativeListener = listener;
        return this;
    }
}
