/*
 * Fetches the user's addresses and returns the one with the largest updateTime.
 */
package unnamed;

import com.vallenix.android.uni.feature.address.data.Address;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's delivery address for an order: the one changed last, or null when there is none.
 */
public class LoadAddressApi extends BaseObjectApi<Object> {

    public LoadAddressApi() {
        super(HostConfig.getBaseUrl() + "/android/addresses", RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        JSONArray addresses = json.optJSONArray("data");
        JSONObject latest = null;
        // A missing data array skips the loop. Only a strictly larger time replaces the current
        // pick, so ties keep the earlier address: times 5, 9, 9 pick the second. A missing
        // updateTime counts as 0.
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            JSONObject address = addresses.optJSONObject(i);
            if (latest == null || address.optLong("updateTime") > latest.optLong("updateTime")) {
                latest = address;
            }
        }
        return latest == null ? null : GsonProvider.fromJson(latest, Address.class);
    }
}
