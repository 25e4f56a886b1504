package unnamed;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.DoSignBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The daily study check-in challenge: the running activity with its gifts and the user's check-ins,
 * joining it for a gift, checking in, and quitting, on the main API host.
 */
public interface ChallengeApi {

    @GET("/android/study/challenge")
    vre<BaseRsp<ActivityInfoBean>> getActivityInfo();

    @POST("/android/study/challenge/join")
    vre<BaseRsp> joinChallenge(@Query("actId") long actId, @Query("giftId") long giftId);

    @POST("/android/study/challenge/sign")
    vre<BaseRsp> doSign(@Body DoSignBean sign);

    @POST("/android/study/challenge/quit")
    vre<BaseRsp> quitChallenge(@Query("actId") long actId);

    static ChallengeApi get() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ChallengeApi.class);
    }
}
