package unnamed;

/**
 * The local broadcasts a screen listens to: each add registers an action and its receiver with
 * the screen's started {@link BroadcastHelper}.
 */
public class BroadcastFilter {
    private final BroadcastHelper helper;

    public BroadcastFilter(BroadcastHelper helper) {
        this.helper = helper;
    }

    public BroadcastFilter add(String action, BroadcastHelper.Receiver receiver) {
        helper.register(action, receiver);
        return this;
    }

    public BroadcastFilter register(String action, BroadcastHelper.Receiver receiver) {
        return add(action, receiver);
    }

    public BroadcastFilter addAction(String action, BroadcastHelper.Receiver receiver) {
        return add(action, receiver);
    }
}
