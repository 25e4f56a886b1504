package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A user entering a live room, as the engine reports it.
 */
public class UserEntry extends BaseData {
    private int id;

    public UserEntry(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
