package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;

/**
 * The user's state in the latest mock exam, fetched from the server (see MkdsApi).
 */
public class MkdsLatestInfoManager {
    private static final MkdsLatestInfoManager INSTANCE = new MkdsLatestInfoManager();

    public static MkdsLatestInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread.
     */
    public MkdsLatestInfo getLatestInfo() throws ApiException {
        return MkdsApi.getInstance().getLatestInfo();
    }
}
