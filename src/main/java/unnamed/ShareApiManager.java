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

    static ShareApiManager get() {
        return getApi();
    }

    /** The QR code address for a share, under the name some screens use. */
    default vre<BaseRsp<QrCodeBean>> getShareCode(int type, long id) {
        return getQrCode(type, id);
    }

    /** The QR code address for a share of the given type and id. */
    @GET("/android/share/qrcode")
    vre<BaseRsp<QrCodeBean>> getQrCode(@Query("type") int type, @Query("id") long id);
}
