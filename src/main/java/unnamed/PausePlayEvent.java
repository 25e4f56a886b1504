package unnamed;

/**
 * Asks the video playing to pause (posted on the EventBus).
 */
public class PausePlayEvent {
}
