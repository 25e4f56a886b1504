package unnamed;

/**
 * The local broadcasts a screen listens to, under the name some screens use: register adds an
 * action and its receiver.
 */
public class BroadcastRegister extends BroadcastFilter {

    public BroadcastRegister(BroadcastHelper helper) {
        super(helper);
    }

    public BroadcastRegister register(String action, BroadcastHelper.Receiver receiver) {
        add(action, receiver);
        return this;
    }
}
