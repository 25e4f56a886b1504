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

    public static ApiClient getInstance() {
        return get();
    }

    /** A service of the course of that key (its requests go under the course's path). */
    public <T> T getService(String courseKey, Class<T> service) {
        return ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(courseKey) + "/", service);
    }
}
