package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.webshell.browser.AppConfig;
import app.webshell.browser.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

class RegisterConfirmListener implements DialogInterface.OnClickListener {
    final EditText registCodeInput;
    final Activity context;
    final EditText machineCodeInput;
    final String keyCode;

    RegisterConfirmListener(EditText registCodeInput, Activity context, EditText machineCodeInput, String keyCode) {
        this.registCodeInput = registCodeInput;
        this.context = context;
        this.machineCodeInput = machineCodeInput;
        this.keyCode = keyCode;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String code = this.registCodeInput.getText().toString().trim();
        int length = code.length();

        String failMessage = StringDecoder.decode("x5jun4jEk8eUY8SJ5rOo5YaM56CB5qCh6aqM5aSx6LSl77yM6K+36YeN5paw6L6T5YWl5rOo5YaM56CBx5RjxIljx5bEkw==");
        String confirmText = StringDecoder.decode("x5xjxJXHlGPEieehruWumseUY8SJx5hlxIE=");
        String title = StringDecoder.decode("x5jun4jEg8eUY8SJ5o+Q56S65L+h5oGvx5RjxIlkx5jEgw==");
        String successMessage = null;
        AlertDialog dialog;

        // 注册码超过6位时，其后的部分表示到期日期
        if (length > 6) {
            String dateCode = code.substring(6);
            code = code.substring(0, 6);
            Date finalDate = LicenseDialog.getFinalDate(dateCode);
            if (finalDate.compareTo(new Date()) <= 0) {
                dialog = (new AlertDialog.Builder(this.context)).create();
                dialog.setMessage(failMessage);
                dialog.setTitle(title);
                dialog.setCancelable(false);
                dialog.setButton(-2, confirmText, new RegisterClickListener(this.context, AppConfig.replaceflag_REGMACHINE_TIPS, this.keyCode));
                dialog.show();
                return;
            }

            ConfigCache.SetConfig(this.context, StringDecoder.decode("x5jHnMSFx5RjxIlmaW5hbF9kYXRlx5RjxInDvMeUxIU="), String.valueOf(finalDate.toString()));
            successMessage = StringDecoder.decode("ZmXEh8eUY8SJ5rOo5YaM56CB5qCh6aqM5oiQ5Yqf77yM5oKo55qE5rOo5YaM56CB5bCG5Zyox5RjxInFq2TEhw==") + (new SimpleDateFormat(StringDecoder.decode("w7nHmMSJx5RjxIl5eXl55bm0TU3mnIhkZOaXpceUY8SJxathxIk="))).format(finalDate) + StringDecoder.decode("w7rHlsSLx5RjxIkw54K55Yiw5pyfx5RjxInDvGbEiw==");
        } else {
            successMessage = StringDecoder.decode("YWXEjceUY8SJ5rOo5YaM56CB5qCh6aqM5oiQ5Yqf77yM5oKo5Y+v5Lul5peg6ZmQ5Yi25L2/55So5pys6L2v5Lu25LqGx5RjxInHlmXEjQ==");
        }

        String fingerPrint = LicenseDialog.getFingerPrint(this.machineCodeInput.getText().toString(), this.keyCode);
        if (fingerPrint.equals(code)) {
            ConfigCache.SetConfig(this.context, StringDecoder.decode("YsO6xI/HlGPEiWlzX3JlZ19va8eUY8SJw7zHlsSP"), StringDecoder.decode("x5phxJHHlGPEiXRydWXHlGPEie6fiGPEkQ=="));
            ConfigCache.SetConfig(this.context, StringDecoder.decode("ZmLEk8eUY8SJbWFjaGluZWNvZGXHlGPEiceUYcST"), LicenseDialog.getUniqueId(this.context));
            dialog = (new AlertDialog.Builder(this.context)).create();
            dialog.setMessage(successMessage);
            dialog.setTitle(title);
            dialog.setCancelable(false);
            dialog.setButton(-2, confirmText, new CancelClickListener(this));
            dialog.show();
        } else {
            dialog = (new AlertDialog.Builder(this.context)).create();
            dialog.setMessage(failMessage);
            dialog.setTitle(title);
            dialog.setCancelable(false);
            dialog.setButton(-2, confirmText, new RegisterClickListener(this.context, AppConfig.replaceflag_REGMACHINE_TIPS, this.keyCode));
            dialog.show();
        }

    }
}
