package unnamed;

/**
 * The mp4 player screen.
 */
public interface PlayerView extends PlayerContext, DebugLoggable {
}
