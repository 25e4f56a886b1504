/*
 * Requests a page of messages of one type from a fixed message-list URL. Type, index and count
 * travel in a PageForm rather than in the URL. The text reply decodes with Gson into ApiResult.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.truman.data.Message;

import java.util.List;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public class GetMessageListApi extends TextResponseApi
{
    /**
     * This result extends BaseData directly rather than DataInfo, unlike the other results here.
     */
    public static class ApiResult extends BaseData
    {
        private List<Message> datas;

        public List<Message> getDatas()
        {
            return datas;
        }
    }

    public GetMessageListApi(int type, long index, int count)
    {
        // The URL is the same for every page; only the PageForm values change between calls.
        super(ApiUrl.messageListUrl(), new ApiForm.PageForm(type, index, count));
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        // datas is null when the reply has no matching key.
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        return GetMessageListApi.class.getSimpleName();
    }
}
