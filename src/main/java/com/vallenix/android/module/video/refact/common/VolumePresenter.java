package com.vallenix.android.module.video.refact.common;

import android.content.Context;
import android.media.AudioManager;

import unnamed.VolumeContract;

/**
 * Sets the music stream's volume, which the player plays on, and shows it on its current view.
 */
public class VolumePresenter {
    private final AudioManager audioManager;
    private VolumeContract.Listener view;

    public VolumePresenter(Context context, VolumeContract.Listener view) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.view = view;
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        show();
    }

    public VolumeContract.Listener getView() {
        return view;
    }

    /**
     * The new view shows the current volume at once.
     */
    public void setView(VolumeContract.Listener view) {
        this.view = view;
        show();
    }

    private void show() {
        if (view != null) {
            view.showVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
