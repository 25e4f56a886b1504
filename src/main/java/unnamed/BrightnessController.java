/*
 * setUp must run once before update, because update uses the adapter that setUp creates. update
 * reads the activity's roomInfo afresh on each call, so it must be called again whenever that
 * changes. All views live on the activity; this class keeps only the adapter.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The mic panel of the landscape player: the teacher and whether online, who speaks, and up to
 * four users waiting; its switch shows or hides the queue.
 */
public class BrightnessController {
    private final VideoActivity activity;
    private MicQueueAdapter adapter;

    public BrightnessController(VideoActivity activity) {
        this.activity = activity;
    }

    public void setUp() {
        adapter = new MicQueueAdapter(activity);
        activity.micQueueListLand.setAdapter(adapter);
        activity.micQueueSwitchViewLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List and divider flip together between VISIBLE and GONE; an INVISIBLE list
                // counts as hidden and is shown.
                boolean shown = activity.micQueueListLand.getVisibility() == View.VISIBLE;
                activity.micQueueListLand.setVisibility(shown ? View.GONE : View.VISIBLE);
                activity.micQueueDividerLand.setVisibility(shown ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void update() {
        RoomInfo room = activity.roomInfo;
        // With no room info yet, the panel keeps what it showed before.
        if (room == null) {
            return;
        }
        activity.teacherNameViewLand.setText(room.getTeacherName());
        activity.teacherOnlineViewLand.setTextColor(activity.getResources().getColor(
                room.isTeacherOnline() ? R.color.blue_default : R.color.text_black_light));
        int speaker = room.getMicCurrUserId();
        // Speaker id 0 is taken as nobody speaking and hides the student area, though the name
        // lookup still runs for 0.
        activity.studentMicAreaLand.setVisibility(speaker == 0 ? View.GONE : View.VISIBLE);
        activity.studentNameViewLand.setText(MicRoomManager.getInstance().getUserName(speaker));
        List<Integer> waiting = new ArrayList<>();
        for (UserInfo user : room.getMicQueue()) {
            // Skips the speaker and keeps at most four: queue 7, 3, 9, 2, 5, 8 with speaker 3
            // keeps 7, 9, 2, 5.
            if (user.getId() != speaker && waiting.size() < 4) {
                waiting.add(user.getId());
            }
        }
        adapter.setUserIds(waiting);
        adapter.notifyDataSetChanged();
    }
}
