/*
 * Holds a community's numeric id and name, exposed only through getters.
 */
package com.vallenix.android.moment.community;

import com.vallenix.android.common.data.BaseData;

/** A community the user belongs to. */
public class CommunityInfo extends BaseData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
