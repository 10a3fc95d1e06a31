package app.client.core.common;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * GET 请求；连接失败时 code 为 -1
 */
public class HttpFetcher {

    public HttpResult getData(String url, Map<String, String> headers) {
        HttpResult result = new HttpResult();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            result.code = connection.getResponseCode();
            // For status 400 and above the body is on the error stream, which may be null when
            // there is no body.
            result.inputStream = result.code < 400 ? connection.getInputStream() : connection.getErrorStream();
        } catch (Exception e) {
            // Any exception, including a malformed URL, leaves code -1 and no stream.
            result.code = -1;
        }
        return result;
    }
}
