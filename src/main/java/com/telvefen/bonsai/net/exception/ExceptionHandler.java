/*
 * Maps a throwable from a request into a ResponeThrowable carrying one of five codes, a message
 * fit for the user, and the original throwable as its cause. The instanceof checks run top to
 * bottom and the first match decides; anything matching none of them becomes UNKNOWN.
 */
package com.telvefen.bonsai.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a transport error into a ResponeThrowable. The codes stay clear of the server's status
 * codes (200 success, 502 log in again) and of HttpResponseCode.success (0).
 */
public class ExceptionHandler {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status goes into the message: a 404 reply gives code 1003 and a message
            // containing (404).
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")，请稍后再试");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "网络连接超时，请稍后再试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        // Everything else, such as a NullPointerException or a plain IOException, falls through to
        // code 1000.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }
}
