package com.vallenix.android.module.video.data;

import java.io.Serializable;

/**
 * Kept by the room (RoomInfo) in a map that it writes to a Parcel as Serializable.
 */
public class GroupInfo implements Serializable {
}
