/*
 * Shows the handed-in exercise page in a host activity that must implement RoomNavigator. The
 * title and text are fixed, back goes to onReportBack, and the action button opens Q&A through
 * toQa.
 */
package com.vallenix.android.module.zixi.room.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;

import unnamed.RoomNavigator;

/**
 * The report of a study room lesson's exercise, and the way to the teacher's answers.
 */
public class ReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zixi_room_page, container, false);
        // The cast throws if the host activity is not a RoomNavigator.
        RoomNavigator navigator = (RoomNavigator) requireActivity();
        TitleBar titleBar = view.findViewById(R.id.page_title_bar);
        titleBar.setTitle("练习报告");
        titleBar.setBackListener(() -> {
            navigator.onReportBack();
            // Consuming the back press leaves the navigation step to onReportBack.
            return true;
        });
        ((TextView) view.findViewById(R.id.page_info)).setText("本场练习已交卷");
        TextView action = view.findViewById(R.id.page_action);
        action.setText("进入答疑");
        action.setOnClickListener(v -> navigator.toQa());
        return view;
    }
}
