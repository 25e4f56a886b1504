package com.vallenix.android.business.moment.auido;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.activity.FbActivity;

import unnamed.AudioManager;

/**
 * Shows a screen's floating audio bar while an article audio is set in the player (playing or
 * paused); hidden before any.
 */
public class FloatingAudioViewManager {
    private FloatingAudioView view;

    public void attach(FbActivity activity, Lifecycle lifecycle, FloatingAudioView view) {
        this.view = view;
        restore();
    }

    public void restore() {
        if (view != null) {
            view.setVisibility(AudioManager.getInstance().getPlayingParam() != null ? FloatingAudioView.VISIBLE : FloatingAudioView.GONE);
        }
    }
}
