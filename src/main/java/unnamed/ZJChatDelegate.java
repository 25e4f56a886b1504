/*
 * Bundles the video page, its message presenter, the episode being played and an orientation
 * listener passed in as the player into one object, so chat code can receive all four together;
 * the fields are final and never change after construction.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoMessagePresenter;
import com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoPlayActivity;

/**
 * What the video's chat acts on: the page, its messages, the episode and the player.
 */
public class ZJChatDelegate {
    public final ZJVideoPlayActivity activity;
    public final ZJVideoMessagePresenter messagePresenter;
    public final Episode episode;
    public final OrientationListener playerComponent;

    /**
     * Stores each argument as given, with no null checks, so a null here surfaces only when chat
     * code reads that field.
     */
    public ZJChatDelegate(ZJVideoPlayActivity activity, ZJVideoMessagePresenter messagePresenter, Episode episode,
            OrientationListener playerComponent) {
        this.activity = activity;
        this.messagePresenter = messagePresenter;
        this.episode = episode;
        this.playerComponent = playerComponent;
    }
}
