/*
 * Copies the text of a given EditText to the system clipboard when a view is clicked, then shows a
 * short toast. The activity supplies both the clipboard service and the toast context.
 */
package com.webapp.browser.support;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.webshell.browser.StringDecoder;

class EditTextClickListener implements View.OnClickListener {
    final Activity context;
    final EditText tvMachineCode;

    EditTextClickListener(Activity context, EditText et) {
        this.context = context;
        this.tvMachineCode = et;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode("YWLEjceUY8SJY2xpcGJvYXJkx5RjxInun4jHlMSN"));
        // The field text is used as both the clip label and its content. It is read at click time,
        // so later edits are copied too.
        ClipData mClipData = ClipData.newPlainText(tvMachineCode.getText(), tvMachineCode.getText());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, StringDecoder.decode("x5jFq8SPx5RjxInmnLrlmajnoIHlt7Lnu4/mi7fotJ3liLDliarliIfmnb/HlGPEicWrZsSP"), Toast.LENGTH_SHORT).show();
    }
}
