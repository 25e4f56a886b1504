/*
 * Loads one tip by id synchronously for the DataLoader, building the URL from the base host on
 * each load and reading the reply as a Tip.
 */
package unnamed;

import com.vallenix.android.uni.data.sikao.Tip;

/**
 * Fetches a tip: GET <base>/android/tips/{id}.
 */
public class TipLoader extends DataLoader<Tip> {
    private final int id;

    public TipLoader(int id) {
        this.id = id;
    }

    @Override
    protected Tip load() throws ApiException {
        return new AbstractApi<Tip>(HostConfig.getBaseUrl() + "/android/tips/" + id, Tip.class) {
        }.syncCall(null, false);
    }
}
