/*
 * Declares Retrofit calls of the study statistics service, each answering in a BaseRsp. They read
 * and post the daily sign, and read the statistics, the rank and the challenge info. getApi builds
 * the implementation from the host ApiHostProvider gives when it is called.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.RankDatasBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.SignInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.StatisticsBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The study statistics service: the daily check-in (sign) of the study check screen, on the main
 * API host.
 */
public interface StudyApi {

    @GET("/android/study/sign")
    vre<BaseRsp<SignInfoBean>> getSignInfo();

    /**
     * The same path as getSignInfo; the POST performs the sign while the GET only reads its state.
     */
    @POST("/android/study/sign")
    vre<BaseRsp<SignInfoBean>> doSign();

    @GET("/android/study/statistics")
    vre<BaseRsp<StatisticsBean>> getStatistics();

    @GET("/android/study/rank")
    vre<BaseRsp<RankDatasBean>> getRank();

    @GET("/android/study/challenge")
    vre<BaseRsp<ActivityInfoBean>> getChallengeInfo();

    /**
     * Retrofit needs a base URL ending in "/", and the absolute paths above resolve from the host
     * root.
     */
    static StudyApi getApi() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", StudyApi.class);
    }
}
