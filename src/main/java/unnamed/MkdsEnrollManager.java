package unnamed;

/**
 * Told when the user enrolled in a mock exam: the latest exam's state kept from before is stale.
 */
public class MkdsEnrollManager {
    private static final MkdsEnrollManager INSTANCE = new MkdsEnrollManager();

    public static MkdsEnrollManager getInstance() {
        return INSTANCE;
    }

    public void onEnrolled() {
        MkdsApi.getInstance().clearCachedLatestInfo();
    }
}
