package com.vallenix.android.zhaojiao.common.observer;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.AppHolder;

/**
 * An {@link ApiObserver} for the zhaojiao screens: a failure goes to onFailed and onFailure and,
 * unless the observer was made with mode 0, is shown to the user as a short message.
 */
public abstract class ApiObserverCommon<T> extends ApiObserver<T> {

    private final boolean showError;

    public ApiObserverCommon(LifecycleOwner owner) {
        super(owner);
        showError = true;
    }

    public ApiObserverCommon(int mode) {
        super();
        showError = mode != 0;
    }

    public ApiObserverCommon(LifecycleOwner owner, int mode) {
        super(owner);
        showError = mode != 0;
    }

    @Override
    public void onError(Throwable e) {
        if (handleError(e)) {
            Toast.makeText(AppHolder.getInstance().getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
        }
        onFailed(e);
        onFailure(e);
        super.onError(e);
    }

    /**
     * Whether the failure is shown to the user; false leaves it to the screen.
     */
    public boolean handleError(Throwable e) {
        return showError;
    }

    /**
     * Handles a failure outside an observer: shown to the user as a failed request when showToast.
     */
    public static void handleError(Throwable e, boolean showToast) {
        if (showToast) {
            Toast.makeText(AppHolder.getInstance().getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** A success goes to onResult. */
    @Override
    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }

    public void onFailed(Throwable e) {
    }

    public void onFailure(Throwable e) {
    }
}
