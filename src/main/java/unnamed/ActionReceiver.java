package unnamed;

/**
 * Hears the local broadcasts it registered for, under the name some screens use (see
 * BroadcastHelper.Receiver).
 */
public interface ActionReceiver extends BroadcastHelper.Receiver {
}
