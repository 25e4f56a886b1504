package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's answer to an auth request started by {@link WxAuthHelper}, on the {@link RxBus}.
 */
public class WxAuthEvent {

    public final SendAuth.Resp resp;

    public WxAuthEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
