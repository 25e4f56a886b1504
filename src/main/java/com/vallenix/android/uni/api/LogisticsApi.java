/*
 * Requests the logistics entries for one id and parses the JSON into a list with a total. Every
 * non-null result is serialized back to JSON and cached under one fixed key.
 */
package com.vallenix.android.uni.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.LogisticsItem;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

import unnamed.ApiPaths;
import unnamed.BaseApi;
import unnamed.CacheManager;
import unnamed.GsonProvider;
import unnamed.RequestPolicy;

import java.util.List;

public class LogisticsApi extends BaseApi<Object, LogisticsApi.ApiResult> {
    @Override
    protected final Object parseResult(JSONObject jsonData) {
        return GsonProvider.fromJson(jsonData, ApiResult.class);
    }

    @Override
    protected final String getTag() {
        return LogisticsApi.class.getName();
    }

    @Override
    protected final void handleResponse(HttpResponse response, Object result) {
        ApiResult apiResult = (ApiResult) result;
        super.handleResponse(response, apiResult);
        // A null result skips caching, so the previous cached entry stays in place.
        if (apiResult != null) {
            // The key is fixed, so each response overwrites the last one whatever its id.
            CacheManager.getInstance().put("logistics.last", GsonProvider.toJson(apiResult), false);
        }
    }

    public static class ApiResult extends BaseData {
        private List<LogisticsItem> datas;
        private int total;

        public void setDatas(List<LogisticsItem> datas) {
            this.datas = datas;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public List<LogisticsItem> getDatas() {
            return datas;
        }
        public int getTotal() {
            return total;
        }
    }

    public LogisticsApi(int id) {
        // Delegates with a page size of 20.
        this(id, 20);
    }

    private LogisticsApi(int id, int count) {
        // The request path is built from the id and 20.
        super(ApiPaths.getLogisticsPath(id, 20), RequestPolicy.NORMAL);
    }
}
