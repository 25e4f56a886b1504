package unnamed;

/**
 * Posted on {@link EventBus} when the WeChat bind screen starts; it takes over the WeChat
 * sign-in results from then on.
 */
public class WechatBindStartedEvent {
}
