package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The share API: the QR code address that a shared image carries.
 */
public interface ShareApiManager {

    static ShareApiManager getApi() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), ShareApiManager.class);
    }

    static ShareApiManager getInstance() {
        return getApi();
    }

    static ShareApiManager get() {
        return getApi();
    }

    /** The QR code address for a share, under the name some screens use. */
    default vre<BaseRsp<QrCodeBean>> getShareCode(int type, long id) {
        return getQrCode(type, id);
    }

    /** The QR code address for a share of the given type and id. */
    /** The promotions recommended for an exam direction, at most count. */
    @GET("/android/zj/promotions")
    vre<BaseRsp<java.util.List<com.vallenix.android.zhaojiao.common.promotion.ZJRecommendBean>>> getRecommendList(@Query("examDirectId") long examDirectId, @Query("count") int count);

    @GET("/android/share/qrcode")
    vre<BaseRsp<QrCodeBean>> getQrCode(@Query("type") int type, @Query("id") long id);
}
