package app.client.core.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 网络请求回调：解析响应，成功或失败
 */
public abstract class HttpCallback<T> {

    public abstract T onParseResponse(HttpResult result);

    public abstract void onSeccess(HttpResult result);

    public abstract void onError(HttpResult result);

    /**
     * Reads to end of stream in 4 KB chunks and keeps everything in memory. An empty stream gives
     * an empty array. The caller still owns and closes the stream.
     */
    public static byte[] input2byte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
