package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;

/**
 * The share QR code of a kind of page (type) and item (id), from the share API.
 */
public final class QrCodeApi {

    public static vre<BaseRsp<QrCodeBean>> getQrCode(int type, long id) {
        return ShareApiManager.getApi().getQrCode(type, id);
    }
}
