package com.telmerex.gou2.common.network;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handler for JSON replies: the body is parsed into a JSONObject and handed to
 * onSuccess(int, Header[], JSONObject) or onFailure(int, Header[], Throwable, JSONObject); the
 * object is null when the body is empty or not a JSON object.
 * <p/>
 * Subclasses name the four phases in several ways; each phase runs every name:
 * start = onStart, onRequestStart, handleStart;
 * success = onSuccess, onRequestSuccess, handleSuccess;
 * failure = onFailure, onRequestFailure, handleFailure;
 * finish = onFinish, onRequestFinish, handleFinish.
 */
public class JsonResponseHandler extends ApiBinaryResponseHandler {

    public JsonResponseHandler() {
        super();
    }

    @Override
    public void onStart() {
        onRequestStart();
        handleStart();
    }

    public void onRequestStart() {
    }

    public void handleStart() {
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        onRequestSuccess(statusCode, headers, response);
        handleSuccess(statusCode, headers, response);
    }

    public void onRequestSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onRequestFailure(statusCode, headers, throwable, errorResponse);
        handleFailure(statusCode, headers, throwable, errorResponse);
    }

    public void onRequestFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void handleFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    @Override
    public void onFinish() {
        onRequestFinish();
        handleFinish();
    }

    public void onRequestFinish() {
    }

    public void handleFinish() {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Object json;
        try {
            json = parseResponse(responseBody);
        } catch (JSONException e) {
            onFailure(statusCode, headers, e, null);
            return;
        }
        if (json == null || json instanceof JSONObject) {
            onSuccess(statusCode, headers, (JSONObject) json);
        } else {
            onFailure(statusCode, headers, new JSONException("Unexpected response type " + json.getClass().getName()), null);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        Object json = null;
        try {
            json = parseResponse(responseBody);
        } catch (JSONException e) {
            // a body that is not JSON leaves the error object null
        }
        onFailure(statusCode, headers, throwable, json instanceof JSONObject ? (JSONObject) json : null);
    }

    /**
     * Returns the parsed body (JSONObject, JSONArray, or another JSON value), or null for an
     * empty body.
     */
    private Object parseResponse(byte[] responseBody) throws JSONException {
        if (responseBody == null) {
            return null;
        }
        String text;
        try {
            text = new String(responseBody, getCharset());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new JSONException(e.toString());
        }
        if (text.startsWith(UTF8_BOM)) {
            text = text.substring(1);
        }
        text = text.trim();
        if (text.length() == 0) {
            return null;
        }
        return new JSONTokener(text).nextValue();
    }

}
