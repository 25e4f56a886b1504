/*
 * Static entry points, one per player event. Each takes the listener first, then that event's
 * data. Every body is empty: none of them reads its arguments, calls the listener or keeps any
 * state. A call to any of them therefore has no effect and returns straight away, whatever values,
 * including null, are passed in. Callers need no order between them.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlayerListeners {

    /**
     * Gets the whole player with the batch of event flags from one update, and ignores both.
     */
    public static void handleEvents(
            PlayerApi.EventListener listener,
            PlayerApi player,
            PlayerApi.EventFlags events) {
        // Do nothing.
    }

    public static void handleMediaItemTransition(
            PlayerApi.EventListener listener,
            MediaEntry mediaItem,
            int reason) {
        // Do nothing.
    }

    public static void handlePlaylistMetadata(
            PlayerApi.EventListener listener,
            MediaDetails mediaMetadata) {
        // Do nothing.
    }

    public static void handlePlayWhenReady(
            PlayerApi.EventListener listener,
            boolean playWhenReady,
            int reason) {
        // Do nothing.
    }

    public static void setPlaying(PlayerApi.EventListener listener, boolean isPlaying) {
        // Do nothing.
    }

    public static void handlePlaybackSuppression(PlayerApi.EventListener listener,
                                                 int reason) {
        // Do nothing.
    }

    public static void handlePlaybackParameters(
            PlayerApi.EventListener listener,
            SpeedParams playbackParameters) {
        // Do nothing.
    }

    public static void handlePlaybackState(PlayerApi.EventListener listener, int state) {
        // Do nothing.
    }

    public static void setLoading(PlayerApi.EventListener listener, boolean loading) {
        // Do nothing.
    }

    public static void handleRepeatMode(
            PlayerApi.EventListener listener, int repeatMode) {
        // Do nothing.
    }

    public static void handleShuffleMode(PlayerApi.EventListener listener, boolean shuffleModeEnabled) {
        // Do nothing.
    }

    public static void handlePlayerError(PlayerApi.EventListener listener, PlaybackException error) {
        // Do nothing.
    }

    public static void handlePlayerErrorChanged(
            PlayerApi.EventListener listener, PlaybackException error) {
        // Do nothing.
    }

    /**
     * Gets the position before and after the jump plus the reason code, and ignores all three.
     */
    public static void handlePositionDiscontinuity(
            PlayerApi.EventListener listener,
            PlayerApi.Position oldPosition,
            PlayerApi.Position newPosition,
            int reason) {
        // Do nothing.
    }

    @Deprecated
    public static void handleSeekIncrement(PlayerApi.EventListener listener, int seekIncrementMs) {
        // Do nothing.
    }

    public static void handleTracks(PlayerApi.EventListener listener,
                                    TrackGroupArray trackGroups,
                                    TrackSelectionSet trackSelections) {
        // Do nothing.
    }

    public static void handleTimelineChanged(PlayerApi.EventListener listener,
                                             MediaTimeline timeline,
                                             int reason) {
        // Do nothing.
    }

    public static void handleCommands(PlayerApi.EventListener listener, PlayerApi.CommandSet commands) {
        // Do nothing.
    }

    /**
     * Deprecated. Takes both the play-when-ready flag and the playback state in one call.
     */
    @Deprecated
    public static void handlePlayerStateLegacy(
            PlayerApi.EventListener listener, boolean playWhenReady, int playbackState) {
        // Do nothing.
    }

    @Deprecated
    public static void setLoadingLegacy(PlayerApi.EventListener listener, boolean isLoading) {
        // Do nothing.
    }

    @Deprecated
    public static void handleSeekEvent(PlayerApi.EventListener listener) {
        // Do nothing.
    }

    @Deprecated
    public static void handleCues(PlayerApi.EventListener listener, List cues) {
        // Do nothing.
    }
}
