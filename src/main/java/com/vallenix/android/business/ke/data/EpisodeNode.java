package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One episode in a lecture's course tree: its id and title.
 */
public class EpisodeNode extends BaseData {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
