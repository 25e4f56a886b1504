/*
 * Links a subscription to a lifecycle owner: each bind adds one listener, and on the owner's
 * ON_DESTROY event that listener disposes the subscription.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.mse;

/**
 * Ends a subscription when its screen is destroyed, so no callback reaches a dead screen.
 */
final class LifecycleBinding {

    static void bind(LifecycleOwner owner, mse subscription) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    subscription.dispose();
                    // The listener then removes itself, so the lifecycle no longer holds it or the
                    // subscription once they are done.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
