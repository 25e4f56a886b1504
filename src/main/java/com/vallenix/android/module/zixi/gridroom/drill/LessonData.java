package com.vallenix.android.module.zixi.gridroom.drill;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

/**
 * One lesson (session) of a drill study room: its title, when it started and its recorded episode.
 */
public class LessonData extends BaseData {
    private long id;
    private String title;
    private long startTime;
    private PrefixEpisode episode;
    private int userCapacity;
    private List<ZixiStudyRoom.RoomUser> users;
    private int durationMinutes;
    private long classStartTime;
    private int minStartUserCount;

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

    public int getUserCapacity() {
        return userCapacity;
    }

    public List<ZixiStudyRoom.RoomUser> getUsers() {
        return users;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    /** When the class began; 0 while it waits for its users. */
    public long getClassStartTime() {
        return classStartTime;
    }

    /** The fewest users ready for the class to start early. */
    public int getMinStartUserCount() {
        return minStartUserCount;
    }
}
