package unnamed;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a WeChat mini program page (a friend PK room's invitation). Sharing goes through
 * WeChat; without it the user is told so.
 */
public final class MiniAppShareHelper {
    public static boolean share(String webpageUrl, String originId, String path, String title, String description, int thumbRes) {
        if (!WXAPIFactory.createWXAPI(AppHolder.get().getContext(), null).isWXAppInstalled()) {
            ToastUtil.show("未安装微信");
            return false;
        }
        return false;
    }
}
