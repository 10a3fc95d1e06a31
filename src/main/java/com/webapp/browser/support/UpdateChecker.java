package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import app.webshell.browser.R;
import app.webshell.browser.StringDecoder;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class UpdateChecker implements Runnable {

    final boolean isOpenEachTime;
    final Activity context;
    final String checkUrl;

    UpdateChecker(boolean isOpenEachTime, Activity context, String updateUrl) {
        this.isOpenEachTime = isOpenEachTime;
        this.context = context;
        this.checkUrl = updateUrl;
    }

    @Override
    public void run() {
        String message = StringDecoder.decode("x5rHmsSTx5RjxInlj5HnjrDmlrDniYjmnKzvvIzmnKzmrKHmm7TmlrDnmoTkuLvopoHlhoXlrrnkuLrvvJrHlGPEiceWx5rEkw==");

        if (!isOpenEachTime) {
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode("x5zHnMSVx5RjxIlDaGVja1ZlcnNpb25GbGFnx5RjxIlmxavEgQ=="), android.content.Context.MODE_PRIVATE);
            String hasCheckedDateStr = preferences.getString(StringDecoder.decode("w7nDvMSDx5RjxIloYXNDaGVja2Vkx5RjxIlkxavEgw=="), "");
            String todayStr = DateFormat.getDateInstance().format(new Date());

            if (hasCheckedDateStr.equals(todayStr)) {
                return;
            }
        }
        String result = AppUtil.getStringContent(this.checkUrl);
        String versionCodeTag1 = StringDecoder.decode("x5bDucSFx5RjxIlWZXJzaW9uQ29kZceUY8SJYcO6xIU=");
        if (result.contains(versionCodeTag1)) {
            DocumentBuilderFactory factory;
            factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = null;
            try {
                builder = factory.newDocumentBuilder();
                InputSource is = new InputSource();
                is.setCharacterStream(new StringReader(result));
                Document doc = builder.parse(is);
                String versionCodeStr = doc.getElementsByTagName(versionCodeTag1).item(0).getTextContent().trim();
                String mustUpdate = doc.getElementsByTagName(StringDecoder.decode("ZMO5xIfHlGPEiU11c3RVcGRhdGXHlGPEicO8x5zEhw==")).item(0).getTextContent().toLowerCase().trim();
                String updateMemo = doc.getElementsByTagName(StringDecoder.decode("Y8WrxInHlGPEiVZlcnNpb25NZW1vx5RjxInHnMO8xIk=")).item(0).getTextContent().trim();
                String updateDownloadUrl = doc.getElementsByTagName(StringDecoder.decode("x5bDvMSLx5RjxIlEb3dubG9hZFVybMeUY8SJx5zHmsSL")).item(0).getTextContent().trim();
                String nowVersion = AppUtil.getAppVersionCode(context) + "";
                if (!nowVersion.equals(versionCodeStr)) {
                    Looper.prepare();
                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle(StringDecoder.decode("w7zFq8SNx5RjxInmlrDniYjmnKzmo4DmtYvHlGPEicO6YcSN"));
                    alertDialog.setMessage(new StringBuilder(message).append(updateMemo).toString());
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.afehdegdefg), new DownloadClickListener(this, updateDownloadUrl));
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.fabbadifece), new MustUpdateClickListener(this, mustUpdate));
                    alertDialog.setCancelable(false);
                    alertDialog.setOnKeyListener(new SearchKeyBlocker(this));

                    alertDialog.show();
                    Looper.loop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
