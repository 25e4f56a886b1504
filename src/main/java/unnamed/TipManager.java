package unnamed;

/**
 * The app's new-feature marks (red dots) that a user has seen: a mark read stays read on this
 * device.
 */
public class TipManager {
    private static final TipManager INSTANCE = new TipManager();

    public static TipManager getInstance() {
        return INSTANCE;
    }

    public void markRead(String tip) {
        PrefUtils.put("tip_manager", tip, true);
    }
}
