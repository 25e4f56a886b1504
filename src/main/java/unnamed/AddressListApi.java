package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.feature.address.data.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses: the last list fetched is kept in the cache (loadCache) for the next screen.
 */
public class AddressListApi extends CachedDataTask<List<Address>> {
    private static final String CACHE_KEY = "address.list";

    /**
     * The list last fetched, empty before the first fetch.
     */
    public List<Address> loadCache() {
        String json = CacheManager.getInstance().get(CacheKeys.get(CACHE_KEY), true);
        List<Address> list = json == null ? null
                : GsonProvider.get().<List<Address>>fromJson(json, new TypeToken<List<Address>>() {
                }.getType());
        return list == null ? new ArrayList<Address>() : list;
    }

    @Override
    protected List<Address> request() throws ApiException {
        String datas = AddressRequests.send("GET", 0, null).optJSONArray("datas").toString();
        return GsonProvider.get().fromJson(datas, new TypeToken<List<Address>>() {
        }.getType());
    }

    @Override
    protected void afterRequest(List<Address> result) {
        CacheManager.getInstance().put(CacheKeys.get(CACHE_KEY), GsonProvider.toJson(result), true);
    }
}
