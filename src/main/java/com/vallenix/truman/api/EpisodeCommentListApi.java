/*
 * Loads one page of comments for an episode. The episode ID, offset and limit all go into the URL.
 * The text reply is decoded with Gson into an ApiResult that wraps a list of EpisodeComment.
 */
package com.vallenix.truman.api;

import com.vallenix.truman.data.DataInfo;
import com.vallenix.truman.data.EpisodeComment;

import java.util.List;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public class EpisodeCommentListApi extends TextResponseApi
{

    public class ApiResult extends DataInfo
    {
        private List<EpisodeComment> datas;

        public List<EpisodeComment> getDatas()
        {
            return datas;
        }

    }

    /**
     * Paging lives in the URL, not the form. For example, offset 20 with limit 10 asks for the ten
     * comments after the first twenty.
     */
    public EpisodeCommentListApi(int episodeId, int offset, int limit)
    {
        super(ApiUrl.episodeCommentListUrl(episodeId, offset, limit), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        // If the reply has no matching key, datas stays null rather than becoming an empty list.
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // Returns the fully qualified class name as the API name.
        return EpisodeCommentListApi.class.getName();
    }

}
