package unnamed;

/**
 * The local broadcasts a screen listens to, under the name some screens use (see BroadcastFilter).
 */
public class ReceiverConfig extends BroadcastFilter {

    /**
     * A receiver of the broadcasts a screen part registers.
     */
    public interface Listener extends BroadcastHelper.Receiver {
    }

    public ReceiverConfig(BroadcastHelper helper) {
        super(helper);
    }

    public ReceiverConfig register(String action, BroadcastHelper.Receiver receiver) {
        add(action, receiver);
        return this;
    }
}
