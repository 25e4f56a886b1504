/*
 * Fetches the EpisodeQQGroup record for one episode. The parsed JSON object is decoded into an
 * ApiResult whose data field holds that record.
 */
package com.vallenix.truman.api;

import com.vallenix.truman.data.DataInfo;
import com.vallenix.truman.data.EpisodeQQGroup;

import org.json.JSONObject;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.JsonResponseApi;

public class EpisodeQQGroupApi extends JsonResponseApi
{
    /**
     * ApiResult is static here, so it can be instantiated without an enclosing EpisodeQQGroupApi.
     */
    public static class ApiResult extends DataInfo
    {
        private EpisodeQQGroup data;

        public EpisodeQQGroup getData()
        {
            return data;
        }

    }

    public EpisodeQQGroupApi(int episodeId)
    {
        super(ApiUrl.episodeQQGroupUrl(episodeId), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeJson(JSONObject responseJson) throws DecodeResponseException
    {
        // data stays null if the reply lacks the matching key.
        return (ApiResult) JsonMapper.fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // The API name is the fully qualified class name.
        return EpisodeQQGroupApi.class.getName();
    }

}
