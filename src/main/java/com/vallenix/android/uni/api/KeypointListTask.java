package com.vallenix.android.uni.api;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.Keypoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.CachedDataTask;
import unnamed.GsonProvider;
import unnamed.HostConfig;
import unnamed.RequestPolicy;

/**
 * Fetches the keypoints of one of the user's lists of a course (list "errors", "giants", ...):
 * GET <base>/android/courses/{courseId}/{list}/keypoints answers {"datas":[Keypoint..]}; the
 * result is a List of Keypoint, empty when datas is absent.
 */
public class KeypointListTask extends CachedDataTask {
    private final int courseId;
    private final String list;

    public KeypointListTask(int courseId, String list) {
        this.courseId = courseId;
        this.list = list;
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/" + list + "/keypoints";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                JSONArray datas = jsonData.optJSONArray("datas");
                return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(), new TypeToken<List<Keypoint>>() {
                }.getType());
            }
        }.get();
    }
}
