/*
 * Exposes the group-buy base url, copied from PintuanApis.baseUrl when this class loads.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;

/**
 * The group-buy server's base url.
 */
public final class ApiConfig {
    public static final String baseUrl = PintuanApis.baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }
}
