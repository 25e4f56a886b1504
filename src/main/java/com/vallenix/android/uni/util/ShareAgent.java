package com.vallenix.android.uni.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.vallenix.android.uni.data.ShareInfo;
import com.vallenix.android.zhaojiao.R;

import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestPolicy;
import unnamed.ShareParams;
import unnamed.ToastUtil;
import unnamed.eye;
import unnamed.jse;

/**
 * Shares a ShareInfo through the system share sheet (WeChat chat and moments by their package, any
 * other app by its activity). The info is set by the screen, or fetched from the server when the
 * screen gives ShareParams; onShareInfoLoaded then lets the screen offer the targets. The screens
 * name the steps differently; each name leads to the same share.
 */
public class ShareAgent {
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_TIMELINE = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private ShareInfo shareInfo;

    /**
     * What to ask the server for; null shares the info set with setShareInfo.
     */
    protected ShareParams getShareParams() {
        return createShareParams();
    }

    protected ShareParams createShareParams() {
        return null;
    }

    /**
     * The link shared with the info.
     */
    protected String buildShareUrl(ShareInfo shareInfo) {
        return getShareContent(shareInfo);
    }

    protected String getShareContent(ShareInfo shareInfo) {
        return shareInfo.getJumpUrl();
    }

    /**
     * The info is ready (null when it could not be fetched); runs on the main thread.
     */
    protected void onShareInfoLoaded(ShareInfo shareInfo) {
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Gets the info to share (from the server when there are params), then onShareInfoLoaded.
     */
    public void share(final Activity activity) {
        final ShareParams params = getShareParams();
        if (params == null) {
            onShareInfoLoaded(shareInfo);
            return;
        }
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                ShareInfo loaded = null;
                try {
                    loaded = (ShareInfo) new BaseApi(params.getUrl(), RequestPolicy.NORMAL) {
                        @Override
                        protected Object parseResult(JSONObject jsonData) {
                            return GsonProvider.fromJson(jsonData, ShareInfo.class);
                        }
                    }.get();
                } catch (ApiException | RuntimeException e) {
                    android.util.Log.w("ShareAgent", "no share info", e);
                }
                final ShareInfo result = loaded;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (result == null) {
                            ToastUtil.show(activity, R.string.report_share_failed);
                        } else {
                            shareInfo = result;
                        }
                        onShareInfoLoaded(result);
                    }
                });
            }
        });
    }

    public void showShareDialog(Activity activity) {
        share(activity);
    }

    public void shareToWechat(Activity activity) {
        send(activity, WECHAT, null);
    }

    public void shareToWeixin(Activity activity) {
        shareToWechat(activity);
    }

    public void shareToChat(Activity activity) {
        shareToWechat(activity);
    }

    public void shareToWechatTimeline(Activity activity) {
        send(activity, WECHAT, WECHAT_TIMELINE);
    }

    public void shareToWeixinMoments(Activity activity) {
        shareToWechatTimeline(activity);
    }

    public void shareToMoments(Activity activity) {
        shareToWechatTimeline(activity);
    }

    /**
     * Shares to the given app activity; with no app named, the share sheet lets the user pick.
     */
    public void shareToWeibo(Activity activity, String packageName, String activityName) {
        send(activity, packageName, activityName);
    }

    public void shareTextToWeibo(Activity activity, String packageName, String activityName) {
        shareToWeibo(activity, packageName, activityName);
    }

    public void shareText(Activity activity, String packageName, String activityName) {
        shareToWeibo(activity, packageName, activityName);
    }

    public void shareToQzone(Activity activity, String packageName, String activityName) {
        send(activity, packageName, activityName);
    }

    public void shareTextToWeixin(Activity activity, String packageName, String activityName) {
        shareToQzone(activity, packageName, activityName);
    }

    public void shareLink(Activity activity, String packageName, String activityName) {
        shareToQzone(activity, packageName, activityName);
    }

    /**
     * The info as a web page (title, description, link): a WeChat chat.
     */
    public void shareWebPage(Activity activity) {
        shareToWechat(activity);
    }

    /**
     * The info as a title with its link: WeChat moments.
     */
    public void shareTitleLink(Activity activity) {
        shareToWechatTimeline(activity);
    }

    /**
     * The info's text to the app the share dialog picked: snsType its package, uId its activity
     * (null lets the share sheet pick).
     */
    public void shareTopicText(Activity activity, String snsType, String uId) {
        send(activity, snsType, uId);
    }

    public void sharePlainText(Activity activity, String snsType, String uId) {
        shareTopicText(activity, snsType, uId);
    }

    private String buildText() {
        if (!TextUtils.isEmpty(shareInfo.getText())) {
            return shareInfo.getText();
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{shareInfo.getTitle(), shareInfo.getDescription(), buildShareUrl(shareInfo)}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        return text.toString();
    }

    private void send(Activity activity, String packageName, String activityName) {
        if (activity == null || shareInfo == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle())
                .putExtra(Intent.EXTRA_TEXT, buildText());
        if (packageName != null && activityName != null) {
            intent.setClassName(packageName, activityName);
        } else if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(packageName == null ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            // The app is not installed: the share sheet offers the others.
            intent.setComponent(null);
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
