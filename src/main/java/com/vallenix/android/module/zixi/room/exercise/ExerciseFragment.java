/*
 * Shows the exercise page inside a host activity that must implement RoomNavigator. It fetches the
 * exercise using the presenter's lesson exercise (its tiku prefix and sheet id), shows the
 * question count, and hands the exercise in on tap. The hand-in button is enabled only after a
 * fetch has set exercise, so submit works on loaded data. The id the server returns after hand-in
 * goes to the navigator.
 */
package com.vallenix.android.module.zixi.room.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.apis.ZixiTiApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import unnamed.RoomNavigator;

/**
 * The exercise of a study room lesson, made from the lesson's sheet, and handing it in.
 */
public class ExerciseFragment extends Fragment {

    private RoomNavigator navigator;
    private TextView info;
    private TextView action;
    private Exercise exercise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zixi_room_page, container, false);
        // Throws ClassCastException if the host activity does not implement RoomNavigator.
        navigator = (RoomNavigator) requireActivity();
        TitleBar titleBar = view.findViewById(R.id.page_title_bar);
        titleBar.setTitle("练习");
        // Returning true consumes the back press, and the navigator decides where to go.
        titleBar.setBackListener(() -> {
            navigator.onExerciseBack();
            return true;
        });
        info = view.findViewById(R.id.page_info);
        action = view.findViewById(R.id.page_action);
        action.setText("交卷");
        action.setOnClickListener(v -> submit());
        // Runs last because refresh needs navigator, info and action to be assigned already.
        refresh();
        return view;
    }

    /** Loads the lesson's exercise again. */
    public void refresh() {
        // The presenter must already hold the lesson exercise (set by a successful loadLesson). If
        // it is null, the next line throws.
        ZixiLesson.Exercise lessonExercise = navigator.getPresenter().exercise.getValue();
        // Stays disabled until a fetch succeeds. No failure handler is overridden here, so a
        // failed fetch leaves the button off.
        action.setEnabled(false);
        // Passes the lesson's prefix and sheet id together with the constants 115 and "ubb" as
        // they stand.
        ZixiTiApi.create().getExercise(lessonExercise.getTikuPrefix(), lessonExercise.tiSheetId, 115, "ubb").subscribe(new ApiObserverNew<BaseRsp<Exercise>>() {
            @Override
            public void onSuccess(BaseRsp<Exercise> rsp) {
                exercise = rsp.getData();
                // For example, 20 questions show as "本场练习共 20 道题".
                info.setText(String.format("本场练习共 %d 道题", exercise.getQuestionCount()));
                action.setEnabled(true);
            }
        });
    }

    private void submit() {
        String tiCourse = navigator.getPresenter().exercise.getValue().getTikuPrefix();
        // Hands in the id of the fetched exercise under the same tiku prefix that was used to load
        // it.
        ZixiTiApi.create().submitExercise(tiCourse, exercise.getId()).subscribe(new ApiObserverNew<BaseRsp<Exercise>>() {
            @Override
            public void onSuccess(BaseRsp<Exercise> rsp) {
                navigator.onExerciseSubmitted(rsp.getData().getId());
            }
        });
    }
}
