package com.vallenix.android.module.vip.utils;

import android.util.Log;

import com.vallenix.android.business.vip.data.UserMemberState;

/**
 * Member page events: the page's name and the member state it was seen with, written to the log
 * like the app's other trackers.
 */
public class VipEventUtils {

    public static Event createEvent(String pageName, UserMemberState state) {
        return new Event(pageName, state);
    }

    public static class Event {
        private final String pageName;
        private final UserMemberState state;

        Event(String pageName, UserMemberState state) {
            this.pageName = pageName;
            this.state = state;
        }

        public void report(String event) {
            Log.i("VipEvent", event + " page=" + pageName + " memberType=" + (state == null ? "" : state.getMemberType())
                    + " member=" + (state != null && state.isMember()));
        }
    }
}
