package com.vallenix.android.module.zixi.roomlist;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.List;

/**
 * A drill study room as its list shows it: its opening hours, convention, the user's ban if any,
 * its lessons and its topic rooms, each with the lessons on one topic.
 */
public class RoomsData extends BaseData {
    private long id;
    private String title;
    private long startTime;
    private long endTime;
    private String convention;
    private ForbiddenInfo forbiddenInfo;
    private List<Room> lessons;
    private List<TopicRoom> topicRoom;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getConvention() {
        return convention;
    }

    public ForbiddenInfo getForbiddenInfo() {
        return forbiddenInfo;
    }

    /** When the user's ban ends (epoch ms), 0 when there is none. */
    public long forbiddenFinishTime() {
        return forbiddenInfo == null ? 0 : forbiddenInfo.finishTime;
    }

    public List<Room> getLessons() {
        return lessons;
    }

    public List<TopicRoom> getTopicRoom() {
        return topicRoom;
    }

    /** Whether the room is open at the given time (epoch ms): from its start up to its end. */
    public boolean isOpen(long now) {
        return startTime <= now && now < endTime;
    }

    public static class ForbiddenInfo extends BaseData {
        private int type;
        private long finishTime;

        public int getType() {
            return type;
        }
    }

    /** One lesson of the room, with the users in it. */
    public static class Room extends BaseData {
        private long id;
        private String title;
        private int userCapacity;
        private List<ZixiStudyRoom.RoomUser> users;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUserCapacity() {
            return userCapacity;
        }

        public List<ZixiStudyRoom.RoomUser> getUsers() {
            return users;
        }
    }

    public static class Topic extends BaseData {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TopicRoom extends BaseData {
        private Topic topic;
        private List<Room> lessons;

        public Topic getTopic() {
            return topic;
        }

        public List<Room> getLessons() {
            return lessons;
        }
    }
}
