/*
 * Sends a DELETE to the address's URL through AddressRequests; the reply is dropped.
 */
package unnamed;

/**
 * Deletes one of the user's addresses.
 */
public class AddressDeleteApi extends CachedDataTask<Void> {
    private final int addressId;

    public AddressDeleteApi(int addressId) {
        this.addressId = addressId;
    }

    @Override
    protected Void request() throws ApiException {
        AddressRequests.send("DELETE", addressId, null);
        return null;
    }
}
