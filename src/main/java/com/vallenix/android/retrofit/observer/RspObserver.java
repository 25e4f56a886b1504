package com.vallenix.android.retrofit.observer;

/**
 * An observer of {@link com.vallenix.android.retrofit.data.BaseRsp} replies that callers take
 * as a parameter; it works as {@link BaseRspObserver}.
 */
public abstract class RspObserver<T> extends BaseRspObserver<T> {
}
