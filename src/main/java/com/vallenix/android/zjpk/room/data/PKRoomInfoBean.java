package com.vallenix.android.zjpk.room.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A friend PK room: its id, creator, status (1 waiting, 2 full, 3 playing) and who is in it.
 */
public class PKRoomInfoBean extends BaseData {
    public long id;
    public int creator;
    public int status;
    public int courseId;
    public String coursePrefix;
    public java.util.List<com.vallenix.android.zjpk.data.UserSimpleBean> users;
}
