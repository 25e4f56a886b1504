package unnamed;

import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The membership service: a user's member state for a course, the free trials left and their use.
 */
public interface MemberApi {

    static MemberApi getInstance() {
        return MemberApiFactory.getApi();
    }

    @GET("/android/member/state")
    vre<BaseRsp<UserMemberState>> getMemberState(@Query("tiCourse") String tiCourse);

    @GET("/android/member/freeTrial")
    vre<BaseRsp<FreeTrialInfo>> getFreeTrialInfo(@Query("memberType") int memberType);

    @POST("/android/member/freeTrial/use")
    vre<BaseRsp<String>> useFreeTrial(@Query("memberType") int memberType, @Query("type") int type);

    /** Whether the user is a member for the course. */
    default vre<Boolean> isMember(String tiCourse) {
        return getMemberState(tiCourse).g0(rsp -> rsp.getData() != null && rsp.getData().isMember());
    }
}
