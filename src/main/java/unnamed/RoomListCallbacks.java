package unnamed;

import com.vallenix.android.module.zixi.roomlist.RoomsData;

/**
 * What the drill study room list does when its header, topic rooms and lessons are clicked.
 */
public interface RoomListCallbacks {

    interface Listener {
        void onQuickEnter();

        void onRoomClick(RoomsData.Room room);

        void onRankClick();

        void onHistoryClick();

        void onConventionClick();

        void onTopicRoomSelected(RoomsData.TopicRoom topicRoom, int selectedTopicRoomIndex);
    }
}
