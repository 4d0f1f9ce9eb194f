package com.telmerex.gou2.common.network;

import android.os.Looper;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.util.AppHelper;

import org.apache.http.Header;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Base of every response handler: onStart, then onSuccess (2xx) or onFailure (anything else, or
 * no response), then onFinish, all on the main looper. Before a reply is handed on, the access
 * key in its headers is saved; a 401 reply whose top-level Code is "401" (the user's token was
 * rejected) also posts a KeyValueEvent, which sends the user back to login.
 */
public abstract class ApiBinaryResponseHandler extends AsyncHttpResponseHandler {

    public ApiBinaryResponseHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    protected void handleMessage(Message message) {
        Object[] response = null;
        if (message.what == SUCCESS_MESSAGE || message.what == FAILURE_MESSAGE) {
            response = (Object[]) message.obj;
            if (response != null && response.length >= 3) {
                AppHelper.saveAccessKey((Header[]) response[1], getRequestHeaders());
            }
        }
        super.handleMessage(message);
        if (message.what == FAILURE_MESSAGE && response != null && response.length >= 3
                && ((Integer) response[0]).intValue() == 401 && isTokenRejected((byte[]) response[2])) {
            EventBus.getDefault().post(new KeyValueEvent());
        }
    }

    private boolean isTokenRejected(byte[] body) {
        if (body == null) {
            return false;
        }
        try {
            return "401".equals(new JSONObject(new String(body, getCharset()).trim()).optString("Code"));
        } catch (Exception e) {
            return false;
        }
    }

}
