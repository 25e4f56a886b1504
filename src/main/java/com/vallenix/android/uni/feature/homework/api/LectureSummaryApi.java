/*
 * Builds the summary url from the offset and count, runs it through an anonymous BaseApi with the
 * NORMAL policy, and lets Gson map the JSON into ApiResult, whose datas list holds the lectures.
 * request returns Object because the class extends the raw CachedDataTask, so callers must cast
 * the result. IdsForm is separate from the request: it joins an int array into a single
 * comma-separated ids query parameter.
 */
package com.vallenix.android.uni.feature.homework.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.feature.homework.data.LectureSummary;

import org.json.JSONObject;

import java.util.List;

import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.CachedDataTask;
import unnamed.GsonProvider;
import unnamed.HostConfig;
import unnamed.RequestPolicy;

/**
 * Fetches a page of the lectures the user attends (from offset, up to count).
 */
public class LectureSummaryApi extends CachedDataTask {
    private final int offset;
    private final int count;

    public LectureSummaryApi(int offset, int count) {
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected Object request() throws ApiException {
        // The offset goes in as start and the count as len; e.g. offset 20 and count 10 give
        // ...?start=20&len=10.
        String url = HostConfig.getBaseUrl() + "/android/lectures/summary?start=" + offset + "&len=" + count;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, ApiResult.class);
            }
        }.get();
    }

    public static class ApiResult extends BaseData {
        private List<LectureSummary> datas;

        public List<LectureSummary> getDatas() {
            return datas;
        }
    }

    /**
     * Users asked for by id, sent as "ids=1,2,3".
     */
    public static class IdsForm extends unnamed.ApiForm {
        private final int[] ids;

        public IdsForm(int[] ids) {
            this.ids = ids;
        }

        @Override
        public void addTo(okhttp3.HttpUrl.Builder url) {
            StringBuilder joined = new StringBuilder();
            for (int id : ids) {
                // A comma is added only once something has been joined, so {1,2,3} gives "1,2,3"
                // and an empty array gives an empty ids value.
                joined.append(joined.length() == 0 ? "" : ",").append(id);
            }
            url.addQueryParameter("ids", joined.toString());
        }
    }
}
