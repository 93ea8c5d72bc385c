/*
 * Routes each reply envelope: success goes to onSuccess, failure goes to onFailure with the
 * server's own status code and message. Subclasses must supply onSuccess. onFailure does nothing
 * unless overridden, so a subclass that skips it ignores every failure.
 */
package com.telvefen.bonsai.net.rx;

import com.telvefen.bonsai.net.exception.ExceptionHandler;
import com.telvefen.bonsai.net.exception.ResponeThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a successful envelope to onSuccess; a failed envelope, a missing body or a transport error
 * goes to onFailure(code, message).
 */
public abstract class BaseObserver<T extends BaseResponse<?>> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        try {
            if (data != null) {
                //这里可以直接判断基类中的状态码
                if (data.isSuccess()) {
                    onSuccess(data);
                } else {
                    onFailure(data.statusCode, data.message);
                }
            } else {
                // -2 marks a null envelope and stays clear of the 1000 to 1004 codes from
                // ExceptionHandler.
                onFailure(-2, "服务器忙碌中，请稍后再试");
            }
        } catch (Exception e) {
            // Reached also when onSuccess itself throws; that exception's message is then reported
            // with code -2.
            e.printStackTrace();
            onFailure(-2, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ResponeThrowable throwable;
        // A ResponeThrowable already carries its code and message, so it is passed on without
        // mapping.
        if (e instanceof ResponeThrowable) {
            throwable = (ResponeThrowable) e;
        } else {
            throwable = ExceptionHandler.handleException(e);
        }
        onFailure(throwable.getCode(), throwable.getMessage());
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data);

    public void onFailure(int errorCode, String msg) {

    }
}
