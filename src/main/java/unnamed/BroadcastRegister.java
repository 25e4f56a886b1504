package unnamed;

/**
 * The local broadcasts a screen listens to, under another name some screens use (see
 * ReceiverConfig).
 */
public class BroadcastRegister extends ReceiverConfig {

    public BroadcastRegister(BroadcastHelper helper) {
        super(helper);
    }
}
