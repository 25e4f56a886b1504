// Stand-in for the Easemob helpdesk kit's helper (customer-service chat, can't be had here): keeps the
// chat's activities; its notifier has nothing to show and signing out has nothing to end.
package com.easemob.helpdeskdemo;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final List<Activity> activities = new ArrayList<>();
    private final Notifier notifier = new Notifier();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void logout(boolean unbindDevice, Object callback) {
    }

    public static class Notifier {
        public void onNewMsg(EMMessage message) {
        }

        public void onNewMesg(List<EMMessage> messages) {
        }
    }
}
