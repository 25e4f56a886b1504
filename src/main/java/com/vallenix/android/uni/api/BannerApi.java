/*
 * Requests the banner list sized for a given width and height, and parses the JSON into
 * BannerApiResult with Gson. After the base class handles the response, the result is serialized
 * back to JSON and cached under the key the caller passed in. The nested classes hold the parsed
 * list, its total, and each banner's fields for display and redirection.
 */
package com.vallenix.android.uni.api;

import com.vallenix.android.common.data.BaseData;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseApi;
import unnamed.CacheKeys;
import unnamed.CacheManager;
import unnamed.GsonProvider;
import unnamed.RequestPolicy;
import unnamed.StatsLifecycle;

public class BannerApi extends BaseApi {
    @Override
    protected final Object parseResult(JSONObject jsonData) {
        // Gson maps the JSON fields by name onto BannerApiResult and its DatasEntity items.
        return GsonProvider.fromJson(jsonData, BannerApiResult.class);
    }

    @Override
    protected final String getTag() {
        return TAG;
    }

    @Override
    protected final void handleResponse(HttpResponse response,
                                        Object result) {
        BannerApiResult bannerApiResult = (BannerApiResult) result;
        // The base handling runs before the cache write, so the cache is written only once
        // super.handleResponse has returned normally.
        super.handleResponse(response, bannerApiResult);
        String tag = TAG;
        // The two StatsLifecycle marks bracket the cache write.
        StatsLifecycle.mark();
        // The cache key comes from CacheKeys.get on the caller's key, so a later read with the
        // same key gets the JSON of the last response.
        CacheManager.getInstance().put(CacheKeys.get(cacheKey), GsonProvider.toJson(bannerApiResult), false);
        String endTag = TAG;
        StatsLifecycle.mark();
    }

    /**
     * Parsed response holding the banner entries in datas and the count in total.
     */
    public static class BannerApiResult extends BaseData {
        private List<DatasEntity> datas;
        private int total;

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public List<DatasEntity> getDatas() {
            return datas;
        }
        public int getTotal() {
            return total;
        }

        /**
         * A single banner with its image, its content, its ordering value, its redirect target and
         * its time window.
         */
        public class DatasEntity extends BaseData {
            /**
             * These are the two named values that redirectType can be compared against.
             */
            public static final String REDIRECT_TYPE_NATIVE = "native";
            public static final String REDIRECT_TYPE_WEB = "web";
            private int courseSetId;
            private String content;
            private int id;
            private int urlTarget;
            private long createdTime;
            private String imageUrl;
            private String redirectType;
            private int ordinal;
            private String url;
            private long startTime;
            private long endTime;

            public void setCourseSetId(int courseSetId) {
                this.courseSetId = courseSetId;
            }
            public void setContent(String content) {
                this.content = content;
            }
            public void setId(int id) {
                this.id = id;
            }
            public void setUrlTarget(int urlTarget) {
                this.urlTarget = urlTarget;
            }
            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }
            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
            public void setRedirectType(String redirectType) {
                this.redirectType = redirectType;
            }
            public void setOrdinal(int ordinal) {
                this.ordinal = ordinal;
            }
            public void setUrl(String url) {
                this.url = url;
            }
            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
            public int getCourseSetId() {
                return courseSetId;
            }
            public String getContent() {
                return content;
            }
            public int getId() {
                return id;
            }
            public int getUrlTarget() {
                return urlTarget;
            }
            public long getCreatedTime() {
                return createdTime;
            }
            public String getImageUrl() {
                return imageUrl;
            }
            public String getRedirectType() {
                return redirectType;
            }
            public int getOrdinal() {
                return ordinal;
            }
            public String getUrl() {
                return url;
            }
            public long getStartTime() {
                return startTime;
            }
            public long getEndTime() {
                return endTime;
            }
        }
    }

    /**
     * The fully qualified class name, returned by getTag.
     */
    private static final String TAG = BannerApi.class.getName();
    /**
     * Caller-chosen key used by handleResponse to store the serialized result.
     */
    private String cacheKey;

    /**
     * For example, a width of 720 and a height of 300 request "<base
     * url>/banner?width=720&height=300" with the normal request policy.
     */
    public BannerApi(String cacheKey, int width, int height) {
        super(String.format("%s/banner?width=%d&height=%d", AppUtils.getBaseUrl(), width, height), RequestPolicy.NORMAL);
        this.cacheKey = cacheKey;
    }
}
