package unnamed;

import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjsale.bean.ZJChallengeSaleBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The sale pages' requests: a product's sale detail, a sale center's guides, and orders. Each
 * stream runs on the io pool and is observed on the main thread.
 */
public final class SaleService {

    interface Api {
        @GET("/android/sale/products/{contentType}/{productId}")
        vre<BaseRsp<ZJChallengeSaleBean>> saleDetail(@Path("contentType") int contentType, @Path("productId") long productId);

        @GET("/android/sale/centers/{centerId}")
        vre<BaseRsp<GuideCenter>> guideCenter(@Path("centerId") long centerId, @Query("kePrefix") String kePrefix);

        @FormUrlEncoded
        @POST("/android/sale/orders")
        vre<BaseRsp<OrderInfo>> createOrder(@Field("contentType") int contentType, @Field("productId") long productId);
    }

    /** An order and whether it is paid. */
    public static class OrderInfo {
        public String orderNo;
        public boolean paid;
    }

    private static final SaleService INSTANCE = new SaleService();

    public static SaleService a() {
        return INSTANCE;
    }

    private static Api api() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class);
    }

    /** The sale detail of one product. */
    public vre<BaseRsp<ZJChallengeSaleBean>> a(int contentType, long productId) {
        return api().saleDetail(contentType, productId).C0(eye.b()).j0(jse.a());
    }

    /** The guides of a sale center. */
    public vre<BaseRsp<GuideCenter>> guideCenter(String kePrefix, long centerId) {
        return api().guideCenter(centerId, kePrefix).C0(eye.b()).j0(jse.a());
    }

    /** Places an order for a product; the answer says whether it is paid. */
    public vre<BaseRsp<OrderInfo>> createOrder(int contentType, long productId) {
        return api().createOrder(contentType, productId).C0(eye.b()).j0(jse.a());
    }
}
