package com.vallenix.android.retrofit.observer;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;


/**
 * Observes an API stream: items go to onSuccess, an error to onFailed, and onFinish follows the
 * end either way. onFailure and the a(...) methods are other names of the same callbacks: the
 * default onSuccess calls a(item), the default onFailed calls onFailure, whose default calls
 * a(error). Made with a screen, it stops when the screen is destroyed.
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

    @Override
    public void onSuccess(T t) {
        a(t);
    }

    public void a(T t) {
    }

    public void onFailed(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        a(e);
    }

    public void a(Throwable e) {
        Log.w("ApiObserverNew", "request failed", e);
    }
}
