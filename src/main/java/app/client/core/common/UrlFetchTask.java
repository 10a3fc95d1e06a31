/*
 * Runnable that performs one HTTP fetch on whatever thread runs it. It builds the full URL from
 * url and paramsMap through RequestHelper, fetches it with the headers, and reports the result to
 * the callback.
 */
package app.client.core.common;

import java.net.HttpURLConnection;
import java.util.Map;

class UrlFetchTask implements Runnable {
    final RequestHelper requestHelper;
    final Map            headerMap;
    final Map            paramsMap;
    final String         url;
    final HttpCallback   callBack;

    UrlFetchTask(RequestHelper requestHelper, String url, Map paramsMap, Map headerMap, HttpCallback callBack) {
        this.requestHelper = requestHelper;
        this.url = url;
        this.paramsMap = paramsMap;
        this.headerMap = headerMap;
        this.callBack = callBack;
    }

    @Override public void run() {
        HttpFetcher fetcher = new HttpFetcher();
        HttpResult httpResult = fetcher.getData(requestHelper.getUrl(url, paramsMap), headerMap);
        // Only status 200 counts as success. Any other code, including other 2xx values, goes to
        // onError.
        if (httpResult.code == HttpURLConnection.HTTP_OK) {
            callBack.onSeccess(httpResult);
        } else {
            callBack.onError(httpResult);
        }
    }


}
