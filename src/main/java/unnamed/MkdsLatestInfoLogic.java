package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;

/**
 * The user's state in the latest mock exam, fetched from the server (see MkdsApi).
 */
public class MkdsLatestInfoLogic {
    private static final MkdsLatestInfoLogic INSTANCE = new MkdsLatestInfoLogic();

    public static MkdsLatestInfoLogic getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread.
     */
    public MkdsLatestInfo getLatestInfo() throws ApiException {
        return MkdsApi.getInstance().getLatestInfo();
    }

    public MkdsLatestInfo getCachedLatestInfo() {
        return MkdsApi.getInstance().getCachedLatestInfo();
    }

    public MkdsLatestInfo fetchLatestInfo() throws ApiException {
        return getLatestInfo();
    }
}
