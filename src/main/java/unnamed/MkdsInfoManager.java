package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;

/**
 * A mock exam's information by exam id and data version (see MkdsInfoLoader).
 */
public class MkdsInfoManager {
    private static final MkdsInfoManager INSTANCE = new MkdsInfoManager();

    public static MkdsInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread.
     */
    public MkdsInfo getMkdsInfo(int jamId, int jamVersion) throws ApiException {
        return MkdsInfoLoader.getInstance().load(jamId, jamVersion);
    }

    public MkdsInfo fetchInfo(int jamId, int jamVersion) throws ApiException {
        return getMkdsInfo(jamId, jamVersion);
    }

    /**
     * The stored copy of that exam version, or null when it was never fetched.
     */
    public MkdsInfo getCachedInfo(int jamId, int jamVersion) {
        return MkdsInfoLoader.getInstance().cached(jamId, jamVersion);
    }
}
