package com.vallenix.android.module.video.refact.webrtc.common;

/**
 * The classroom player's presenter: it tells its screen how the player goes.
 */
public class PlayerPresenter {

    /**
     * The screen's side of the player: playing resumed or paused, or the classroom not entered.
     */
    public interface PlayerCallback {
        void onPlayerResumed();

        void onPlayerPaused();

        void onEnterClassroomFailed();
    }

    /**
     * The replay screen's side of the player: loading, ready to play, ended, or not entered.
     */
    public interface Callback {
        void onLoading();

        void onReplayReady();

        void onReplayEnd();

        void onEnterRoomFailed();
    }

    /**
     * The view the player draws into: playing or paused, and the time played (seconds).
     */
    public interface PlayerView {
        void setPlaying(boolean playing);

        void onProgress(int position, int duration);
    }
}
