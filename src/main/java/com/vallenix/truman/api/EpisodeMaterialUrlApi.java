/*
 * Looks up a download URL for a material key. The text reply decodes with Gson into ApiResult,
 * whose data is a Url object. Here Url is nested inside ApiResult, whereas the keynote API
 * declares it beside its result class.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.truman.data.DataInfo;

import unnamed.ApiForm;
import unnamed.ApiUrl;
import unnamed.DecodeResponseException;
import unnamed.JsonMapper;
import unnamed.TextResponseApi;

public final class EpisodeMaterialUrlApi extends TextResponseApi
{
    public class ApiResult extends DataInfo
    {

        private Url data;

        public Url getData()
        {
            return data;
        }

        /**
         * Url is an inner class of an inner class, so every instance belongs to an enclosing
         * ApiResult.
         */
        public class Url extends BaseData
        {
            private String url;

            public String getUrl()
            {
                return url;
            }
        }
    }

    public EpisodeMaterialUrlApi(String materialKey)
    {
        // The material key is used only to build the URL; the form is the default one.
        super(ApiUrl.episodeMaterialUrl(materialKey), ApiForm.DEFAULT);
    }

    @Override
    protected final Object decodeResponse(String responseJson) throws DecodeResponseException
    {
        return (ApiResult) JsonMapper.getGson().fromJson(responseJson, ApiResult.class);
    }

}
