package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;

/**
 * The user's state in the latest mock exam, fetched from the server (see MkdsApi).
 */
public class MkdsLatestInfoStore {
    private static final MkdsLatestInfoStore INSTANCE = new MkdsLatestInfoStore();

    public static MkdsLatestInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread; RequestException when the reply cannot be read.
     */
    public MkdsLatestInfo getLatestInfo() throws ApiException, RequestException {
        try {
            return MkdsApi.getInstance().getLatestInfo();
        } catch (com.google.gson.JsonParseException e) {
            throw new RequestException("unreadable latest mock exam", e);
        }
    }
}
