package com.telmerex.gou2.common.network;

/**
 * Request parameters of the app: loopj's RequestParams (form fields, files, JSON streaming).
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

    public RequestParams() {
        super();
    }

}
