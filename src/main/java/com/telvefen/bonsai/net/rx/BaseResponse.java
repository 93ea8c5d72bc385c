/*
 * Holds a reply's payload, status code and message as public fields; isSuccess compares the status
 * with AppConstants.NET_SUCCESS_CODE.
 */
package com.telvefen.bonsai.net.rx;

import com.telvefen.bonsai.utils.AppConstants;

/**
 * Envelope of every reply: {"statusCode":200,"message":"...","data":...}.
 */
public class BaseResponse<T> {

    public T data;
    public int statusCode;
    public String message;

    public boolean isSuccess() {
        return statusCode == AppConstants.NET_SUCCESS_CODE;
    }
}
