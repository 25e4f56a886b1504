/*
 * Describes a GET request whose URL is built from the episode id, the second id and the constant
 * 20; parse maps a JSON object onto ApiResult, which holds one page of TeacherEpisode items
 * together with its PageInfo.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.truman.data.PageInfo;
import com.vallenix.truman.data.TeacherEpisode;

import org.json.JSONObject;

import java.util.List;

import unnamed.BaseObjectApi;
import unnamed.GsonProvider;
import unnamed.RequestMethod;
import unnamed.UrlBuilder;

public class TeacherEpisodeApi extends BaseObjectApi<TeacherEpisodeApi.ApiResult> {

    @Override
    protected Object parse(JSONObject jsonObject) {
        return GsonProvider.fromJson(jsonObject, ApiResult.class);
    }

    public TeacherEpisodeApi(int episodeId, int id){
        super(UrlBuilder.build(episodeId, id, 20), RequestMethod.GET);
    }

    /**
     * Every instance returns the same class-name key whatever ids it was built with, so any cache
     * keyed on this value holds one entry for all of them.
     */
    @Override
    protected String getCacheKey() {
        return TeacherEpisodeApi.class.getName();
    }

    public static class ApiResult extends BaseData{
        private PageInfo pageInfo;
        private List<TeacherEpisode> list;

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setList(List<TeacherEpisode> list) {
            this.list = list;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public List<TeacherEpisode> getList() {
            return list;
        }
    }
}
