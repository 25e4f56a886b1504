package unnamed;

/**
 * Asks the question-bank home to open its more menu. Posted on {@link RxBus}.
 */
public class ShowMoreMenuEvent {
}
