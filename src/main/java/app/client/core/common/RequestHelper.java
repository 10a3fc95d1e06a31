package app.client.core.common;

import android.net.Uri;

import java.util.Map;

class RequestHelper {

    /**
     * 把参数拼到网址的查询串中
     */
    String getUrl(String url, Map<String, String> params) {
        // Null or empty params return the URL unchanged, with no trailing "?".
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Keys and values are percent-encoded. Existing query parameters are kept, and
            // repeated keys are appended, not replaced.
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
