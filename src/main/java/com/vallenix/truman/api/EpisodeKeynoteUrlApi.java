/*
 * Retrieves the keynote URL for one episode. The text reply is decoded with Gson into ApiResult,
 * whose data is a Url object carrying a single string.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.truman.data.DataInfo;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public final class EpisodeKeynoteUrlApi extends TextResponseApi
{

    public class ApiResult extends DataInfo
    {
        private Url data;

        public Url getData()
        {
            return data;
        }
    }

    public class Url extends BaseData
    {
        /**
         * This field is package-private rather than private. Gson sets it by reflection either
         * way, since Gson ignores access modifiers.
         */
        String url;

        public String getUrl()
        {
            return url;
        }
    }

    public EpisodeKeynoteUrlApi(int episodeId)
    {
        super(ApiUrl.episodeKeynoteUrl(episodeId), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        // A missing data object in the reply leaves getData() null, so getData().getUrl() needs a
        // null check first.
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }
}
