package com.vallenix.android.retrofit.observer;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import unnamed.RspObserver;

/**
 * Observes an API stream: each item goes to onSuccess, and onFinish follows the end, whether it
 * completed or failed. Made with a screen, it stops when the screen is destroyed.
 */
public abstract class ApiObserver<T> extends RspObserver<T> {

    public ApiObserver() {
    }

    public ApiObserver(LifecycleOwner owner) {
        LifecycleBinding.bind(owner, this);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ApiObserver", "request failed", e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onSuccess(T t) {
    }

    /** After the success or the failure; hands on to onFinally. */
    public void onFinish() {
        onFinally();
    }

    public void onFinally() {
    }
}
