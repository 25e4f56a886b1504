package com.vallenix.android.truman.common.data;

/**
 * A room user as the lecture engines report it: the video module's user.
 */
public class UserInfo extends com.vallenix.android.module.video.data.UserInfo {
}
