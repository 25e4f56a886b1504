/*
 * Shows a mic room's state: the teacher's name and online colour, the user currently on the mic,
 * and up to four other queued users. refreshView draws from the last RoomInfo passed to
 * setRoomInfo, and it returns early before the view is inflated, after destroy, or before any room
 * info has arrived. Between onStart and onStop the fragment is registered with the MicRoomManager
 * singleton, and each queue change redraws from the stored RoomInfo rather than from the list the
 * callback receives. StatsLifecycle.recordLifecycle is called at each lifecycle and refresh step.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.UserInfo;
import com.vallenix.truman.ui.VideoMicTimeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MicQueueAdapter;
import unnamed.MicQueueListener;
import unnamed.MicRoomManager;
import unnamed.StatsLifecycle;

public class MicFragment extends BaseFragment {
    private static final String TAG = MicFragment.class.getName();
    @ViewId(R.id.mic_queue)
    protected ListView micQueueListView;
    @ViewId(R.id.mic_count)
    protected TextView micCountView;
    @ViewId(R.id.mic_teacher_name)
    protected TextView teacherNameView;
    @ViewId(R.id.mic_teacher_online)
    protected TextView teacherOnlineView;
    @ViewId(R.id.mic_student_area)
    protected ViewGroup studentMicArea;
    @ViewId(R.id.mic_student_name)
    protected TextView studentMicNameView;
    @ViewId(R.id.mic_student_time)
    public VideoMicTimeView timeView;
    private RoomInfo roomInfo;
    private MicQueueAdapter queueAdapter;
    /**
     * Set once the layout is inflated; setRoomInfo and refreshView ignore calls made before then.
     */
    private boolean viewCreated = false;
    private boolean destroyed = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsLifecycle.recordLifecycle();
    }

    @Override
    protected final View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                           final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mic_list, container, false);
    }

    @Override
    protected final void onViewInflated() {
        super.onViewInflated();
        viewCreated = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        StatsLifecycle.recordLifecycle();
        refreshView();
        // Draws the current state first, then registers; onStop removes the listener, so queue
        // callbacks arrive only while the fragment is started.
        MicRoomManager.getInstance().addListener(micListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        MicRoomManager.getInstance().removeListener(micListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public final void setRoomInfo(final RoomInfo roomInfo) {
        // Room info that arrives before inflation or after destroy is dropped, not stored, so the
        // next refreshView still uses the previous roomInfo.
        if (roomInfo == null || destroyed || !viewCreated) {
            return;
        }
        StatsLifecycle.recordLifecycle();

        this.roomInfo = roomInfo;
        refreshView();
    }

    protected final void refreshView() {
        StatsLifecycle.recordLifecycle();
        if (destroyed || !viewCreated || roomInfo == null) {
            return;
        }

        teacherNameView.setText(roomInfo.getTeacherName());
        if (roomInfo.isTeacherOnline()) {
            // An online teacher is shown in blue and an offline one in light black text.
            teacherOnlineView.setTextColor(getResources().getColor(R.color.blue_default));
        } else {
            teacherOnlineView.setTextColor(getResources().getColor(R.color.text_black_light));
        }

        // An empty queue hides the whole student area, including the queue list.
        if (roomInfo.getMicQueueSize() == 0) {
            studentMicArea.setVisibility(View.GONE);
        } else {
            studentMicArea.setVisibility(View.VISIBLE);
            int userId = roomInfo.getMicCurrUserId();
            // A current user id of 0 means nobody is on the mic, so only the name view is hidden
            // and the queue list still shows.
            if (userId == 0) {
                studentMicNameView.setVisibility(View.GONE);
            } else {
                studentMicNameView.setVisibility(View.VISIBLE);
                studentMicNameView.setText(MicRoomManager.getInstance().getUserName(userId));
            }


            if (roomInfo.getMicQueueSize() == 0) {
                micQueueListView.setVisibility(View.GONE);
            } else {
                micQueueListView.setVisibility(View.VISIBLE);
                // Up to four queued users, not counting the one currently speaking
                List<Integer> userIds = new ArrayList<Integer>();
                // Example: for a queue of ids 5, 7, 8, 9, 10, 11 with user 7 on the mic, the
                // result is 5, 8, 9, 10; 7 is skipped and 11 is cut off by the limit of four.
                for (UserInfo userInfo : roomInfo.getMicQueue()) {
                    if (userInfo.getId() == roomInfo.getMicCurrUserId()) {
                        continue;
                    }
                    if (userIds.size() >= 4) {
                        break;
                    }
                    userIds.add(userInfo.getId());
                }
                // The adapter is created once and reused, and later refreshes only replace its
                // ids.
                if (queueAdapter == null) {
                    queueAdapter = new MicQueueAdapter(getActivity());
                    micQueueListView.setAdapter(queueAdapter);
                }
                queueAdapter.setUserIds(userIds);
                queueAdapter.notifyDataSetChanged();
            }
        }
        StatsLifecycle.recordLifecycle();
    }

    /**
     * Ignores the queue argument and redraws from the stored roomInfo.
     */
    private MicQueueListener micListener = new MicQueueListener() {
        @Override
        public final void onMicQueueChanged(final List<UserInfo> queue) {
            refreshView();
        }
    };
}
