package unnamed;

import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Collection;
import java.util.List;

import retrofit2.http.GET;

/**
 * The membership requests of the member pages: the user's state for each member type.
 */
public class VipApiProvider {

    interface Api {
        @GET("/android/vip/member/states")
        vre<BaseRsp<List<UserMemberState>>> memberStates();
    }

    private static final VipApiProvider INSTANCE = new VipApiProvider();

    public static VipApiProvider getInstance() {
        return INSTANCE;
    }

    /** The states; a failed reply comes as an error. */
    public vre<Collection<UserMemberState>> getMemberStates() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class).memberStates()
                .g0(rsp -> {
                    if (!rsp.isSuccess()) {
                        throw new IllegalStateException(rsp.getMsg());
                    }
                    return rsp.getData();
                });
    }
}
