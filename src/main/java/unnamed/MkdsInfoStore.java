package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;

/**
 * A mock exam's information by exam id and data version (see MkdsInfoLoader).
 */
public class MkdsInfoStore {
    private static final MkdsInfoStore INSTANCE = new MkdsInfoStore();

    public static MkdsInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread; RequestException when the reply cannot be read.
     */
    public MkdsInfo getMkdsInfo(int jamId, int jamVersion) throws ApiException, RequestException {
        try {
            return MkdsInfoLoader.getInstance().load(jamId, jamVersion);
        } catch (com.google.gson.JsonParseException e) {
            throw new RequestException("unreadable mock exam " + jamId, e);
        }
    }
}
