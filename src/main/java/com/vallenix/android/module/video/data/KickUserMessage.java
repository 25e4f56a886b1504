package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user taken out of a live room, as the engine sends it in JSON.
 */
public class KickUserMessage extends BaseData {
    public UserInfo targetUser;
}
