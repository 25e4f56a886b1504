package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Posted on {@link EventBus} when WeChat answers a sign-in (SendAuth) request.
 */
public class WechatAuthEvent {

    public final SendAuth.Resp resp;

    public WechatAuthEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
