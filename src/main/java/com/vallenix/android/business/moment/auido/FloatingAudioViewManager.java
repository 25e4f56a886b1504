package com.vallenix.android.business.moment.auido;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Shows a screen's floating audio bar while an article audio plays. No article audio plays in
 * this build (the member article module with its player is in no file), so the bar stays hidden.
 */
public class FloatingAudioViewManager {
    public void attach(FbActivity activity, Lifecycle lifecycle, FloatingAudioView view) {
        view.setVisibility(FloatingAudioView.GONE);
    }
}
