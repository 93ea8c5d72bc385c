package com.telvefen.bonsai.net;

import com.telvefen.bonsai.net.rx.BaseObserver;
import com.telvefen.bonsai.net.rx.BaseResponse;

/**
 * The observer of requestString: BaseObserver's handling for envelopes whose data is a String.
 */
public abstract class StringObserver<T extends BaseResponse<String>> extends BaseObserver<T> {
}
