package unnamed;

import com.vallenix.android.module.account.ZJApi;
import com.vallenix.android.module.account.area.data.AreaBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;

/**
 * The teacher API under the names the lecture home calls: a province's area and the whole user config.
 */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient get() {
        return INSTANCE;
    }

    public vre<BaseRsp<AreaBean>> getArea(long provinceId) {
        return ZJApi.getApi().getProvinceInfo(provinceId);
    }

    public vre<BaseRsp<UserConfigAll>> getUserConfigAll() {
        return UserConfigApi.getInstance().fetchUserConfig();
    }
}
