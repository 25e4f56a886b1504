package com.vallenix.android.module.video.refact.webrtc.offline;

/**
 * The replay player's presenter as its bottom bar drives it: the play state, the position the
 * user seeks to (seconds), the speed, and whether the user is dragging the seek bar. (The replay
 * engine's side comes with the replay screen, OfflineActivity.)
 */
public class OfflinePlayerPresenter {
    /** The seek bar's drag, shown over the video while it lasts. */
    public interface SeekListener {
        void onSeekPreview(long total, long curr, boolean forward);

        void onSeekFinished();
    }

    protected boolean playing;
    protected boolean userSeeking;
    protected int position;
    protected float speed = 1f;

    public void togglePlay() {
        playing = !playing;
    }

    public void onUserSeeking() {
        userSeeking = true;
    }

    public void seekTo(int seconds) {
        userSeeking = false;
        position = seconds;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
