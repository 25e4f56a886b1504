package unnamed;

import com.vallenix.android.uni.feature.address.data.Address;

import org.json.JSONObject;

import okhttp3.RequestBody;

/**
 * The address requests: {@code <base>/android/addresses} and {@code /android/addresses/{id}}.
 * Each runs on the calling thread.
 */
public final class AddressRequests {

    public static String url(int addressId) {
        return HostConfig.getBaseUrl() + "/android/addresses" + (addressId > 0 ? "/" + addressId : "");
    }

    /**
     * Sends the method (with the address as a JSON body, or none) and returns the reply as a JSON
     * object (empty for an empty reply).
     */
    public static JSONObject send(final String method, int addressId, final Address address) throws ApiException {
        return (JSONObject) new BaseApi(url(addressId), address) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                RequestBody body = address == null ? null : RequestBody.create(GsonProvider.toJson(address), mediaType);
                return super.buildRequest().method(method, body);
            }

            @Override
            public Object parse(String rawData) throws org.json.JSONException {
                return rawData.isEmpty() ? new JSONObject() : new JSONObject(rawData);
            }
        }.get();
    }
}
