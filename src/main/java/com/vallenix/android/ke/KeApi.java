package com.vallenix.android.ke;

import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.ke.pay.huabei.PayViewModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ke.data.Lecture;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.vre;

/** The lecture (ke) requests of the base screens: courses, my lectures, search, a lecture SPU and its order. */
public interface KeApi {

    static KeApi create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", KeApi.class);
    }

    @GET("lecture_courses")
    vre<BaseRsp<List<LectureCourse>>> getCourses();

    /** The lectures on sale in a course (its goods list). */
    @GET("{prefix}/lectures")
    vre<BaseRsp<List<Lecture>>> getGoods(@Path("prefix") String prefix);

    @GET("{prefix}/lectures/mine")
    vre<BaseRsp<List<Lecture>>> getMyLectures(@Path("prefix") String prefix);

    @GET("{prefix}/lectures/search")
    vre<BaseRsp<List<Lecture>>> searchLectures(@Path("prefix") String prefix, @Query("q") String keyword);

    @GET("{prefix}/lecturespus/{spuId}")
    vre<BaseRsp<Lecture>> getLectureSPU(@Path("prefix") String prefix, @Path("spuId") long spuId);

    @GET("{prefix}/lectures/{lectureId}/order")
    vre<BaseRsp<PayViewModel.PayData>> getOrder(@Path("prefix") String prefix, @Path("lectureId") long lectureId);
}
