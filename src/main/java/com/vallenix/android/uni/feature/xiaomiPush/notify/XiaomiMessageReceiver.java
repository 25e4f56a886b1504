/*
 * Handles Xiaomi push callbacks. Arrivals and clicks are logged as Umeng events, and the content
 * of a clicked message decides which screen opens. Content that starts with "{" is parsed as JSON
 * into a XiaomiPushEntity, whose type chooses between native URI handling and opening a web page.
 * Any other content is treated directly as a URI. handleUri maps lecture, latest-jam and http(s)
 * URIs to screens. Empty content, a null or data-less entity, another course set, an unknown type
 * and an unmatched URI all fall back to the welcome activity.
 */
package com.vallenix.android.uni.feature.xiaomiPush.notify;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.module.welcome.WelcomeActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsDetailActivity;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import unnamed.ActivityNavigator;
import unnamed.CurrentCourseSetHolder;
import unnamed.GsonProvider;
import unnamed.StringUtil;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        MobclickAgent.onEvent(context, "fb_push_message_arrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        String msg;
        MobclickAgent.onEvent(context, "fb_push_message_clicked");
        msg = miPushMessage.getContent();
        if (StringUtil.isEmpty(msg)) {
            startWelcomeActivity(context);
        } else {
            // Only the first character decides whether the content is parsed as JSON or handled as
            // a URI.
            if (msg.substring(0, 1).equals("{")) {
                XiaomiPushEntity entity = GsonProvider.getGson().fromJson(msg,
                        XiaomiPushEntity.class);
                if (entity == null || StringUtil.isEmpty(entity.getData())) {
                    startWelcomeActivity(context);
                } else {
                    // The message is acted on only when it names no course set or names the one
                    // currently held. A push for a different course set opens the welcome screen
                    // instead.
                    if (StringUtil.isEmpty(entity.getCourseSet())
                            || CurrentCourseSetHolder.getInstance().getCourseSet().equals(entity.getCourseSet())) {
                        String type = entity.getType();
                        int target = -1;
                        // A null type is mapped to "" because switching on a null String throws.
                        // It then hits default, which leaves target at -1 and opens the welcome
                        // screen.
                        switch (type == null ? "" : type) {
                            case "native":
                                target = 0;
                                break;
                            case "web":
                                target = 1;
                                break;
                            default:
                                break;
                        }
                        switch (target) {
                            case 0:
                                handleUri(context, entity.getData());
                                break;
                            case 1:
                                ActivityNavigator.openUrl(context, "", entity.getData());
                                break;
                            default:
                                startWelcomeActivity(context);
                                break;
                        }
                    } else {
                        startWelcomeActivity(context);
                    }
                }
            } else {
                handleUri(context, msg);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a non-activity
     * context.
     */
    private static void startWelcomeActivity(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Checks prefixes in order, and the first match wins. Anything unrecognised opens the welcome
     * screen.
     */
    private void handleUri(Context context, String data) {
        if (data.startsWith("ke://lectures/")) {
            int endPos = data.indexOf(63);
            ActivityNavigator.openLecture(context, Integer.valueOf(data.substring(14,
                    endPos < 0 ? data.length() : endPos)).intValue(), "push");
        } else if (data.equals("tk://jams/latest")) {
            context.startActivity(new Intent(context, MkdsDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (data.startsWith("http://") || data.startsWith("https://")) {
            ActivityNavigator.openUrl(context, "", data);
        } else {
            startWelcomeActivity(context);
        }
    }
}
