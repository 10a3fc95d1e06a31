package app.webshell.browser;

import android.util.Base64;

public class StringDecoder {
    public static String decode(String encoded) {
        try {
            byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
            String decodedStr = new String(decodedBytes);
            String[] parts = decodedStr.split("ǔcĉ");
            return parts[1].replace("\\'", "'");
        } catch (Exception e) {
            return encoded;
        }
    }
}
