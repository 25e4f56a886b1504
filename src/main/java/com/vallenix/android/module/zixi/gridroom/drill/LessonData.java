package com.vallenix.android.module.zixi.gridroom.drill;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;

/**
 * One lesson (session) of a drill study room: its title, when it started and its recorded episode.
 */
public class LessonData extends BaseData {
    private long id;
    private String title;
    private long startTime;
    private PrefixEpisode episode;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public PrefixEpisode getEpisode() {
        return episode;
    }
}
