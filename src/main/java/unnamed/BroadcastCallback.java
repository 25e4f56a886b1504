package unnamed;

/**
 * A receiver of the screen's local broadcasts (BroadcastHelper.Receiver) under the name the
 * profile page uses.
 */
public interface BroadcastCallback extends BroadcastHelper.Receiver {
}
