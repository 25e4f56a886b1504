/*
 * Pages through the user's exercise list with the start and len query parameters. The start index
 * is the page key, beginning at 0.
 */
package com.vallenix.android.module.interview_qa.student.history;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.PagingViewModel;
import unnamed.RspObservable;

/**
 * The user's past interview exercises of a course, newest first, PAGE_SIZE a page; a page's key
 * is the index of its first exercise.
 */
public class RemarkHistoryViewModel extends PagingViewModel<ExerciseBrief, Integer> {

    public static final int PAGE_SIZE = 20;

    /** The course's interview exercises. */
    public interface Api {
        @GET("simulate_interviews/exercises")
        RspObservable<BaseRsp<List<ExerciseBrief>>> list(@Query("start") int start, @Query("len") int len);
    }

    private final Api api;

    public RemarkHistoryViewModel(String kePrefix) {
        // Each course prefix gets its own base URL, so one view model serves one course.
        api = ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(kePrefix) + "/", Api.class);
    }

    @Override
    protected Integer getInitialKey() {
        return 0;
    }

    @Override
    protected void loadPage(Integer start, PageCallback<ExerciseBrief, Integer> callback) {
        api.list(start, PAGE_SIZE).subscribe(new ApiObserverCommon<BaseRsp<List<ExerciseBrief>>>(0) {
            @Override
            public void onSuccess(BaseRsp<List<ExerciseBrief>> rsp) {
                List<ExerciseBrief> page = rsp.getData();
                // A short page ends paging with a null key, and a full one asks next from start
                // plus its size. From 0, twenty items give key 20 and seven give null. A list that
                // ends exactly on a page boundary costs one more request, which returns fewer than
                // 20.
                callback.onPage(page, page.size() < PAGE_SIZE ? null : start + page.size());
            }

            @Override
            public void onFailed(Throwable e) {
                // Failures go to the paging callback unchanged.
                callback.onError(e);
            }
        });
    }
}
