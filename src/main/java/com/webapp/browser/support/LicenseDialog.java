package com.webapp.browser.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.webshell.browser.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 注册弹窗
 */
public class LicenseDialog {
    private static boolean isShowEveryTime = false;
    public static void show(final Activity context, String url, String rightArg){
        if(!isShowEveryTime){
            String finalDateKey = StringDecoder.decode("x5jHlMSTx5RjxIlmaW5hbF9kYXRlx5RjxInHlMeUxJM=");
            if(!ConfigCache.GetConfig(context, finalDateKey,"").equals("")){
                if(new Date(ConfigCache.GetConfig(context, finalDateKey,"")).compareTo(new Date())
                        <= 0){

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    final AlertDialog alertDialog = alertBuilder.create();
                    alertDialog.setMessage(StringDecoder.decode("ZsecxJXHlGPEieaCqOeahOazqOWGjOeggeW3sue7j+i/h+acn++8jOivt+mHjeaWsOi+k+WFpeaWsOeahOazqOWGjOeggceUY8SJx5phxIE="));
                    alertDialog.setTitle(StringDecoder.decode("ZmLEg8eUY8SJ5o+Q56S65L+h5oGvx5RjxInun4jHmsSD"));
                    alertDialog.setCancelable(false);
                    DialogInterface.OnClickListener listener = new RegisterClickListener(context, url, rightArg);
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decode("w7zHmsSFx5RjxInnoa7lrprHlGPEiceaZcSF"), listener);

                    alertDialog.show();
                    return;
                }
                else {
                    Toast.makeText(context, StringDecoder.decode("7p+IY8SHx5RjxInmgqjnmoTms6jlhoznoIHlsIblnKjHlGPEicecx5rEhw==") + new SimpleDateFormat(StringDecoder.decode("Y8eaxInHlGPEiXl5eXnlubRNTeaciGRk5pelx5RjxInDuWHEiQ==")).format(new Date(ConfigCache.GetConfig(context, finalDateKey,""))) + StringDecoder.decode("x5hkxIvHlGPEiTDngrnliLDmnJ/HlGPEiWZlxIs="), Toast.LENGTH_LONG).show();
                }
            }

            if(ConfigCache.GetConfig(context, StringDecoder.decode("YceUxI3HlGPEiWlzX3JlZ19va8eUY8SJx5ZixI0="),"").equals(StringDecoder.decode("x5zDvMSPx5RjxIl0cnVlx5RjxInDuWLEjw==")) && ConfigCache.GetConfig(context, StringDecoder.decode("w7zDvMSRx5RjxIltYWNoaW5lY29kZceUY8SJYcWrxJE="),"").equals(getUniqueId(context))){
                return;
            }
        }
        showRegister(context,url,rightArg);
    }

    static void showRegister(final Activity context, final String url, final String rightArg1){
        LinearLayout view = new LinearLayout(context);
        TextView tx1=new TextView(context);
        tx1.setText(url+ StringDecoder.decode("ZGXEk8eUY8SJXG5ccseUY8SJw7nDucST"));
        view.addView(tx1);
        TextView tx2=new TextView(context);
        tx2.setText(StringDecoder.decode("ZceUxJXHlGPEieaCqOeahOacuuWZqOegge+8iOeCueWHu+S4i+aWueacuuWZqOeggeWkjeWItu+8ie+8mseUY8SJZceYxIE="));
        view.addView(tx2);
        final EditText et1=new EditText(context);
        et1.setText(isShowEveryTime?getRandomString(10):getUniqueId(context));
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(-1, -1);
        et1.setLayoutParams(lps);
        et1.setInputType(0);
        et1.setKeyListener(null);
        et1.setTextIsSelectable(true);
        et1.setOnClickListener(new EditTextClickListener(context, et1));
        view.addView(et1);
        TextView tx5=new TextView(context);
        tx5.setText(StringDecoder.decode("w7lmxIPHlGPEieaCqOeahOazqOWGjOegge+8iOmVv+aMieS4i+aWuei+k+WFpeahhueymOi0tOazqOWGjOegge+8ie+8mseUY8SJw7nDucSD"));
        view.addView(tx5);
        final EditText et2=new EditText(context);
        ViewGroup.LayoutParams lps2 = new ViewGroup.LayoutParams(-1, -1);
        et2.setLayoutParams(lps2);
        view.addView(et2);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(10, 10, 10, 10);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        AlertDialog dlg = alertBuilder.create();
        dlg.setTitle(StringDecoder.decode("xathxIXHlGPEieivt+i+k+WFpeazqOWGjOeggceUY8SJx5RmxIU="));
        dlg.setView(view);
        DialogInterface.OnClickListener listener = new RegisterConfirmListener(et2, context, et1, rightArg1);
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decode("ZMeWxIfHlGPEieehruWumseUY8SJx5zHlsSH"), listener);
        DialogInterface.OnClickListener listener1 = new ExitConfirmHost(context);
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decode("7p+Ix5zEiceUY8SJ5Y+W5raIx5RjxInDuWHEiQ=="), listener1);
        dlg.setCancelable(false);
        dlg.setOnKeyListener(new KeyBlocker());
        dlg.show();
    }

    public static int hexDecode(String hexNum){
        int num = -1;
        try {
            num = Integer.parseInt(hexNum, 16);
            if(num % 23 == 0) {
                num /= 23;
            }
            else {
                num = -1;
            }
        }
        catch (NumberFormatException e){
            num = -1;
        }

        return num;
    }

    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(9);
            sb.append(StringDecoder.decode("x5jHlMSPx5RjxIkxMjM0NTY3ODnHlGPEicO8ZcSP").charAt(number));
        }
        return sb.toString();
    }

    public static Date getFinalDate(String days){
        Calendar newdate= Calendar.getInstance();
        newdate.setTime(new Date(StringDecoder.decode("x5ZkxI3HlGPEiTIwMTkvMTIvMceUY8SJx5rHlMSN")));
        newdate.add(Calendar.DAY_OF_YEAR, hexDecode(days));
        return newdate.getTime();
    }

    public static String getFingerPrint(String url, String id){
        String fingerPrint = null;
        try {
            fingerPrint=getMD5Hex(url + id).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return fingerPrint;
    }

    public static String getMD5Hex(String inputStr) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(inputStr.getBytes());
        byte[] bytes = md.digest();
        return convertByteToHex(bytes);
    }

    private static String convertByteToHex(byte[] bytes) {
        StringBuilder hexStr = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String temp = Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
            hexStr.append(temp);
        }
        return hexStr.toString();
    }

    public static String getUniqueId(Context context) {
        String m_szDevIDShort = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("x5rDusSRx5RjxIlhbmRyb2lkX2lkx5RjxIllxavEkQ==")) +
                Build.SERIAL;

        try {
            m_szDevIDShort = toMD5(m_szDevIDShort).substring(0, 6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return m_szDevIDShort;
    }

    private static String toMD5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < digest.length; i++) {
            String hex = Integer.toHexString(0xFF & digest[i]);
            if (hex.length() < 2) {
                result.append(0);
            }
            result.append(hex);
        }
        return result.toString();
    }
}
