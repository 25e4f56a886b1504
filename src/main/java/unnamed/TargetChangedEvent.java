package unnamed;

/**
 * The user's study target changed (saved on the target screen, which then closes, or resubmitted
 * from the home's popup): the question-bank home loads again. Posted on {@link RxBus}.
 */
public class TargetChangedEvent {
}
