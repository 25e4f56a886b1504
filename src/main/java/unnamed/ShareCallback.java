package unnamed;

/**
 * What a share dialog does for its screen: share to WeChat (a chat or the moments), to Weibo or
 * to another app, as a link or as text. The screens name these steps differently; each name falls
 * back to its counterpart, so a screen implements the ones it offers. Each chain (chat, moments,
 * Weibo, other app) ends in its own no-op; the Weibo and other-app steps get the chosen app's
 * package and activity names.
 */
public interface ShareCallback {

    default void shareToWechatSession() {
        shareToWeixin();
    }

    default void shareToWeixin() {
        onShareToChat();
    }

    default void onShareToChat() {
        onShareWechat();
    }

    default void onShareWechat() {
        shareLinkPrimary(null, null);
    }

    /**
     * Shares the screen's link to a WeChat chat; shareUrl and imagePath may be null.
     */
    default void shareLinkPrimary(String shareUrl, String imagePath) {
    }

    /**
     * Shares the screen's link to the WeChat moments; shareUrl and imagePath may be null.
     */
    default void shareLinkSecondary(String shareUrl, String imagePath) {
    }

    default void shareWithTitle() {
    }

    default void shareToWechatTimeline() {
        shareToWeixinMoments();
    }

    default void shareToWeixinMoments() {
        onShareToMoments();
    }

    default void onShareToMoments() {
        onShareWechatTimeline();
    }

    default void onShareWechatTimeline() {
        shareLinkSecondary(null, null);
    }

    default void shareToWeibo(String packageName, String activityName) {
        onShareWeibo(packageName, activityName);
    }

    default void onShareWeibo(String packageName, String activityName) {
        shareTextToWeibo(packageName, activityName);
    }

    default void shareTextToWeibo(String packageName, String activityName) {
        onShareText(packageName, activityName);
        shareWithTitle();
    }

    default void shareToApp(String packageName, String activityName) {
        onShareQzone(packageName, activityName);
    }

    default void onShareQzone(String packageName, String activityName) {
        shareTextToWeixin(packageName, activityName);
    }

    default void shareTextToWeixin(String packageName, String activityName) {
        onShareLink(packageName, activityName);
        shareText();
    }

    default void shareText() {
    }

    /**
     * Shares as text or as a link through the chosen app (extra: its package, channel: its activity).
     */
    default void onShareText(String extra, String channel) {
    }

    default void onShareLink(String extra, String channel) {
    }
}
