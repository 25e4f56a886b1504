package unnamed;

import com.vallenix.android.module.video.refact.mp4.PlayerPresenter;

/**
 * What the mp4 player's presenter plays into: the page's player context, its loading overlay, the
 * bar showing the playback and the episode played.
 */
public class PlayerProvider {
    public final PlayerContext playerContext;
    public final PlayerPresenter.OverlayView overlayView;
    public final PlaybackContract.PlaybackView playbackView;
    public final long episodeId;

    public PlayerProvider(PlayerContext playerContext, PlayerPresenter.OverlayView overlayView,
            PlaybackContract.PlaybackView playbackView, long episodeId) {
        this.playerContext = playerContext;
        this.overlayView = overlayView;
        this.playbackView = playbackView;
        this.episodeId = episodeId;
    }
}
