package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.accountcommon.login.ZJLoginUtils;

/**
 * Asks WeChat to authorise this app; same as {@link ZJLoginUtils#requestWechatLogin}.
 */
public class WxAuthHelper {

    public static void startAuth(FbActivity activity) {
        ZJLoginUtils.requestWechatLogin(activity);
    }
}
