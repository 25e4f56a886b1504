package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The live service's notice that a user was moved out of the room.
 */
public class KickUserMessage extends BaseData {
    public UserInfo targetUser;
}
