package unnamed;

/**
 * The local broadcasts a screen listens to, under the name some screens use (see BroadcastFilter).
 */
public class ReceiverConfig extends BroadcastFilter {

    public ReceiverConfig(BroadcastHelper helper) {
        super(helper);
    }

    public ReceiverConfig register(String action, BroadcastHelper.Receiver receiver) {
        add(action, receiver);
        return this;
    }
}
