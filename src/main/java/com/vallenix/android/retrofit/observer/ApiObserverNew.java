package com.vallenix.android.retrofit.observer;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;


/**
 * Observes an API stream: items go to onSuccess, an error to onFailed, and onFinish follows the
 * end either way. onFailure is another name of the failure callback: the default onFailed calls
 * onFailure, whose default logs the error. Made with a screen, it stops when the screen is
 * destroyed.
 */
public abstract class ApiObserverNew<T> extends ApiObserver<T> {

    public ApiObserverNew() {
    }

    public ApiObserverNew(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
        onFinish();
    }

    public void onFailed(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        Log.w("ApiObserverNew", "request failed", e);
    }
}
