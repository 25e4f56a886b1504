package unnamed;

/**
 * The WeChat app id, read from the system property "vallenix.wechat.appid" (empty when unset).
 */
public class WechatConfig {

    private static final WechatConfig INSTANCE = new WechatConfig();

    public static WechatConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return System.getProperty("vallenix.wechat.appid", "");
    }
}
