/*
 * Fetches a single EpisodeComment for one episode from the URL built by
 * ApiUrl.myEpisodeCommentUrl. The parsed JSON object is decoded into an ApiResult whose data field
 * holds that comment.
 */
package com.vallenix.truman.api;

import com.vallenix.truman.data.DataInfo;
import com.vallenix.truman.data.EpisodeComment;

import org.json.JSONObject;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.JsonResponseApi;

public class EpisodeCommentMineApi extends JsonResponseApi
{

    public class ApiResult extends DataInfo
    {
        private EpisodeComment data;

        public EpisodeComment getData()
        {
            return data;
        }

    }

    public EpisodeCommentMineApi(int episodeId)
    {
        super(ApiUrl.myEpisodeCommentUrl(episodeId), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeJson(JSONObject responseJson) throws DecodeResponseException
    {
        // data stays null when the reply carries no matching key, so callers of getData() must
        // handle null.
        return (ApiResult) JsonMapper.fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // The API name is the fully qualified class name.
        return EpisodeCommentMineApi.class.getName();
    }

}
