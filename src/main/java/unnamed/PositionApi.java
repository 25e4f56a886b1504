/*
 * Declares the service calls that add or remove a position from the user's not-interesting list;
 * get builds the client on the host from ApiHostProvider.
 */
package unnamed;

import com.vallenix.android.moment.home.zhaokao.data.DeleteUnInterestPositionRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The job positions service: the positions a user marked as not interesting.
 */
public interface PositionApi {

    static PositionApi get() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), PositionApi.class);
    }

    /**
     * The position id travels as a query parameter.
     */
    @POST("/android/position/unInterest/add")
    vre<BaseRsp<Boolean>> addUnInterestPosition(@Query("positionId") long positionId);

    /**
     * The removal takes a request object sent as the body instead.
     */
    @POST("/android/position/unInterest/delete")
    vre<BaseRsp<Boolean>> deleteUnInterestPosition(@Body DeleteUnInterestPositionRequest request);
}
