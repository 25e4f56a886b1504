/*
 * Requests the episode assistant endpoint with the default form and decodes the text reply, using
 * the Gson instance from JsonMapper, into an ApiResult that holds a list of integers.
 */
package com.vallenix.truman.api;

import com.vallenix.truman.data.DataInfo;

import java.util.List;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public class EpisodeAssistantApi extends TextResponseApi
{
    public static class ApiResult extends DataInfo
    {
        private List<Integer> datas;

        public List<Integer> getDatas()
        {
            return datas;
        }
    }

    public EpisodeAssistantApi()
    {
        super(ApiUrl.episodeAssistantUrl(), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        // Gson fills the private datas field by reflection, so a reply without the matching key
        // leaves getDatas() returning null.
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // The fully qualified class name is the API name here, while several other APIs in this
        // package use getSimpleName().
        return EpisodeAssistantApi.class.getName();
    }

}
