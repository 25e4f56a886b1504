package com.vallenix.android.uni.feature.address.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.feature.address.data.Address;

import unnamed.AddressRequests;
import unnamed.ApiException;
import unnamed.ApiResultCallback;
import unnamed.CachedDataTask;
import unnamed.GsonProvider;

/**
 * Adds an address for the user; the server answers the stored address, or no data and a message.
 */
public class AddressAddApi extends CachedDataTask<AddressAddApi.ApiResult> {
    private final Address address;
    private final ApiResultCallback<ApiResult> callback;

    public AddressAddApi(Address address, ApiResultCallback<ApiResult> callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    protected ApiResult request() throws ApiException {
        String json = AddressRequests.send("POST", 0, address).toString();
        return GsonProvider.fromJson(json, ApiResult.class);
    }

    @Override
    protected void onSuccess(ApiResult result) {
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

    /**
     * The server's answer: the stored address (data), or none and a message (msg).
     */
    public static class ApiResult extends BaseData {
        private String msg;
        private Address data;

        public Address getData() {
            return data;
        }

        public String getErrorMessage() {
            return msg;
        }
    }
}
