package com.telmerex.gou2.common.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import org.apache.http.Header;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * The app's HTTP client: loopj's AsyncHttpClient with the call forms RestApi uses.
 */
public class HttpClient extends AsyncHttpClient {

    /**
     * @param fixNoHttpResponseException when true, https goes through the default
     *                                   certificate-checking SSLSocketFactory
     * @param httpPort                   http port, 0 for the default 80
     * @param httpsPort                  https port, 0 for the default 443
     */
    public HttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
        if (fixNoHttpResponseException) {
            setSSLSocketFactory(SSLSocketFactory.getSocketFactory());
        }
    }

    public void setRedirectsEnabled(boolean enabled) {
        setEnableRedirects(enabled);
    }

    /**
     * Form post with the given headers; the entity keeps the content type the headers name.
     */
    public RequestHandle post(Context context, String url, Header[] headers, RequestParams params,
                              ApiBinaryResponseHandler handler) {
        return post(context, url, headers, params, null, handler);
    }

}
