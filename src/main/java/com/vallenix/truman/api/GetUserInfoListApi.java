/*
 * Looks up several users in one request. The user IDs are wrapped in the IdsForm type declared in
 * LectureSummaryApi and sent to a fixed URL. The text reply decodes into a list of UserInfo.
 */
package com.vallenix.truman.api;

import com.vallenix.android.uni.feature.homework.api.LectureSummaryApi;
import com.vallenix.truman.data.DataInfo;
import com.vallenix.truman.data.UserInfo;

import java.util.List;

import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public class GetUserInfoListApi extends TextResponseApi
{

    public static class ApiResult extends DataInfo
    {
        private List<UserInfo> datas;

        public List<UserInfo> getDatas()
        {
            return datas;
        }

    }

    public GetUserInfoListApi(int[] userIds)
    {
        // The ID array goes into the form, not the URL. Passing an empty array still sends a
        // request.
        super(ApiUrl.userInfoListUrl(), new LectureSummaryApi.IdsForm(userIds));
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        // If the reply has no matching key, getDatas() returns null.
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }

    @Override
    protected final String apiName()
    {
        // Uses the simple class name as the API name.
        return GetUserInfoListApi.class.getSimpleName();
    }

}
