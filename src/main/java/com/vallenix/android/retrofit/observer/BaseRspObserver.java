package com.vallenix.android.retrofit.observer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import unnamed.zxe;

/**
 * Observes a stream of {@link BaseRsp} replies: the data of a successful reply goes to onSuccess
 * (whose default passes it to onResult); a failure code or an error goes to onFailed; onFinish
 * follows the end either way. Made with a screen, it stops when the screen is destroyed.
 */
public abstract class BaseRspObserver<T> extends zxe<BaseRsp<T>> {

    public BaseRspObserver() {
    }

    public BaseRspObserver(LifecycleOwner owner) {
        LifecycleBinding.bind(owner, this);
    }

    @Override
    public void onNext(BaseRsp<T> rsp) {
        if (rsp.isSuccess()) {
            onSuccess(rsp.getData());
        } else {
            onFailed(rsp.getCode(), new ApiRspContentException(rsp.getCode(), rsp.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(BaseObserver.errorCode(e), e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onSuccess(@NonNull T data) {
        onResult(data);
    }

    public void onResult(@NonNull T data) {
    }

    public void onFailed(int code, Throwable error) {
        Log.w("BaseRspObserver", "request failed with code " + code, error);
    }

    public void onFinish() {
    }
}
