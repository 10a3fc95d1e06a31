package app.client.core.common;

import java.io.InputStream;

/**
 * code is the HTTP status, or -1 on failure. inputStream may be null.
 */
public class HttpResult {
    public int code;
    public InputStream inputStream;
}
