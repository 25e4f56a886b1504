package unnamed;

import com.vallenix.android.uni.feature.address.data.Address;

/**
 * Replaces one of the user's addresses with the given one (same id); the callback hears the end.
 */
public class AddressUpdateApi extends CachedDataTask<Void> {
    private final Address address;
    private final ApiResultCallback<Void> callback;

    public AddressUpdateApi(Address address, ApiResultCallback<Void> callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    protected Void request() throws ApiException {
        AddressRequests.send("PUT", address.getId(), address);
        return null;
    }

    @Override
    protected void onSuccess(Void result) {
        callback.onSaveSuccess(result);
    }

    @Override
    protected void onFailed(ApiException e) {
        callback.onSaveError(e);
    }

    @Override
    protected void onFinish() {
        callback.onSaveFinish();
    }
}
