/*
 * Callback through which BaseModel hands a model either the unwrapped data or an error code and
 * message.
 */
package com.telvefen.bonsai.net;

public interface RequestListener<T> {

    void onSuccess(T result);

    void onFail(int errorCode, String message);

}
