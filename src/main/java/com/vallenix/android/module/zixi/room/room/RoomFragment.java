/*
 * Shows the room page from the lesson already loaded in the presenter: its title, whether the
 * study session has started, and a button that opens the exercise through the host RoomNavigator.
 */
package com.vallenix.android.module.zixi.room.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import unnamed.RoomNavigator;

/**
 * The room of a study room lesson: the lesson, and the way to its exercise.
 */
public class RoomFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zixi_room_page, container, false);
        RoomNavigator navigator = (RoomNavigator) requireActivity();
        TitleBar titleBar = view.findViewById(R.id.page_title_bar);
        titleBar.setBackListener(() -> {
            navigator.onBack();
            return true;
        });
        // Requires the presenter's lesson to be set before this view is created. A null lesson
        // throws on the next line.
        ZixiLesson lesson = navigator.getPresenter().lesson.getValue();
        titleBar.setTitle(lesson.getTitle());
        ((TextView) view.findViewById(R.id.page_info)).setText(lesson.getStudyRoom().getStatus() == 2 ? "自习进行中" : "自习未开始");
        TextView action = view.findViewById(R.id.page_action);
        action.setText("开始练习");
        action.setOnClickListener(v -> navigator.toExercise());
        return view;
    }
}
