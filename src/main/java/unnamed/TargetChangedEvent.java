package unnamed;

/**
 * The user's study target changed: the question-bank home loads again. Posted on {@link RxBus}.
 */
public class TargetChangedEvent {
}
