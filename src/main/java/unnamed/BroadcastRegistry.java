package unnamed;

/**
 * The local broadcasts a page (fragment) listens to, under the name the pages use (see
 * BroadcastFilter).
 */
public class BroadcastRegistry extends BroadcastFilter {
    public BroadcastRegistry(BroadcastHelper helper) {
        super(helper);
    }
}
