/*
 * Builds the launcher ad request on the host from ApiHostProvider and turns the raw reply text
 * into ApiResult with Gson; its datas list holds each ad's image URL.
 */
package com.vallenix.android.sundries.welcome;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.ApiHostProvider;

/**
 * The ads the launcher may show, newest first, on the main API host.
 */
public class AdLauncherApi extends AbstractApi<Void, AdLauncherApi.ApiResult> {

    public AdLauncherApi() {
        super(ApiHostProvider.getHost() + "/android/launcher/ads", null);
    }

    /**
     * A reply Gson cannot parse becomes a DecodeResponseException that keeps the parse error as
     * its cause; only JsonParseException is caught here.
     */
    @Override
    protected ApiResult decodeResponse(String rawData) throws DecodeResponseException {
        try {
            return new Gson().fromJson(rawData, ApiResult.class);
        } catch (JsonParseException e) {
            throw new DecodeResponseException("not an ad list", e);
        }
    }

    public static class ApiResult {
        /**
         * Filled by Gson from the reply's datas field, and left null when the reply has no such
         * field.
         */
        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
