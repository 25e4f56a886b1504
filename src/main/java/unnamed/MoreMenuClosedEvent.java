package unnamed;

/**
 * The question-bank home's more menu was closed. Posted on {@link RxBus}.
 */
public class MoreMenuClosedEvent {
}
