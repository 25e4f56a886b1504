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
}
