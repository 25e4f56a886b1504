/*
 * Browses the questions of one keypoint. The router fills the keypoint id and course from the path
 * and the title from a request parameter. Ids come from the keypoint API service picked by the
 * course key, and the scope key makes the saved page position separate for each keypoint.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.brower;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.List;

import unnamed.CourseKeys;
import unnamed.KeypointApi;
import unnamed.Observable;
import unnamed.ApiClient;

@Deprecated
public class KeypointSolutionActivity extends BaseBrowseActivity {
    @PathVariable
    public long keypointId;
    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;

    /**
     * Example: keypoint 7 gives "keypoint_7", which becomes the last part of the cache key.
     */
    @Override
    public String getScopeKey() {
        return "keypoint_" + this.keypointId;
    }

    @Override
    public Observable<List<Long>> createIdsObservable() {
        return ApiClient.getInstance().getService(CourseKeys.toKey(this.tiCourse), KeypointApi.class).getQuestionIds(this.keypointId);
    }

    @Override
    public String getPageTitle() {
        return this.title;
    }

    @Override
    public String getTiCourse() {
        return this.tiCourse;
    }
}
