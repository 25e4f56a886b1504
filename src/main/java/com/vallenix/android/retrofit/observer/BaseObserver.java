package com.vallenix.android.retrofit.observer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import unnamed.zxe;

/**
 * Observes a stream: items go to onSuccess, an error to onFailed with its code (see
 * {@link #errorCode}).
 */
public abstract class BaseObserver<T> extends zxe<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(errorCode(e), e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@NonNull T t);

    public void onFailed(int errorCode, Throwable e) {
        handleError(errorCode, e);
    }

    /**
     * The shared handling of a failure: it logs the error and leaves showing it to the caller,
     * so it answers false.
     */
    public static boolean handleError(int errorCode, Throwable e) {
        Log.w("BaseObserver", "request failed with code " + errorCode, e);
        return false;
    }

    /**
     * The code of a reply with a failure code, the HTTP status of a failed request, or -1 when no
     * reply arrived.
     */
    static int errorCode(Throwable e) {
        if (e instanceof ApiRspContentException) {
            return ((ApiRspContentException) e).code;
        }
        if (e instanceof ApiFailException) {
            return ((ApiFailException) e).getCode();
        }
        if (e instanceof ApiException && ((ApiException) e).statusCode != 0) {
            return ((ApiException) e).statusCode;
        }
        return -1;
    }
}
