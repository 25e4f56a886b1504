package unnamed;

/**
 * Asks the question-bank home to offer switching the target to the nationwide one. Posted on {@link RxBus}.
 */
public class TargetCheckEvent {
}
