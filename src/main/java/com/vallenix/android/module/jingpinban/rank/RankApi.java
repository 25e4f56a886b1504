/*
 * Retrofit endpoints for three rank lists of a lecture. Daily reports and study rooms return
 * UserDailyReport rows, and challenges return ChallengeRank rows. getInstance builds the service
 * from the app's URL prefix and a host chosen by whether the app runs in the test environment.
 */
package com.vallenix.android.module.jingpinban.rank;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiServiceFactory;
import unnamed.UrlPrefixProvider;
import unnamed.vre;

/**
 * The rank lists of a lecture: daily reports, challenges and study rooms, best first.
 */
public interface RankApi {

    @GET("/android/jpb/lectures/{lectureId}/daily_report/rank")
    vre<BaseRsp<List<UserDailyReport>>> dailyReportRank(@Path("lectureId") long lectureId, @Query("roomId") long roomId);

    /**
     * rankType is sent as the type query, and roomId scopes the challenge rank to a room.
     */
    @GET("/android/jpb/lectures/{lectureId}/challenge/rank")
    vre<BaseRsp<List<ChallengeRank>>> challengeRank(@Path("lectureId") long lectureId, @Query("type") long rankType,
                                                    @Query("roomId") long roomId);

    @GET("/android/jpb/lectures/{lectureId}/rooms/{roomId}/rank")
    vre<BaseRsp<List<UserDailyReport>>> roomRank(@Path("lectureId") long lectureId, @Path("roomId") long roomId);

    /**
     * The host is read from FbAppConfig on every call, picking the test host or the production
     * host.
     */
    static RankApi getInstance() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "ke-test.example" : "ke.example"), RankApi.class);
    }
}
