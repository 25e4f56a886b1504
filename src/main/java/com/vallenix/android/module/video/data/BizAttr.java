package com.vallenix.android.module.video.data;

import java.io.Serializable;

/**
 * A business attribute of a room (such as "readyUserList", its value a JSON array of user ids),
 * kept by the room (RoomInfo) in a map that it writes to a Parcel as Serializable.
 */
public class BizAttr implements Serializable {
    public String key;
    public String value;
}
