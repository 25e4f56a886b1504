/*
 * The static builders pack a page index, a course id and display options into a Bundle.
 * createDialog reads back the course id and index, asks the hosting activity for the question id,
 * and builds one of two dialogs: a plain message when there is no question, or a one-item list.
 * Tapping that item flips the question's mark in UserConfig and shows a toast. The mark state is
 * read once, when the dialog is built, so the item's label and the toggle both follow that
 * reading.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.ToastUtil;
import unnamed.UserConfig;

/**
 * The "more" menu of a question or solution page: marks or unmarks the question shown (the marks
 * show on the report's answer card). The screen names the question of an index through Host.
 */
public class QuestionMoreDialogFragment extends FbDialogFragment {

    /**
     * The screen showing the questions.
     */
    public interface Host {
        /**
         * The id of the question at a page index, 0 if none.
         */
        int getQuestionIdAt(int index);
    }

    /**
     * positionY is where the more button sits on screen.
     */
    public static Bundle newArguments(int courseId, int index, int positionY) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        args.putInt("index", index);
        args.putInt("position_y", positionY);
        return args;
    }

    public static Bundle newQuestionArguments(int index, int resourceType, int source, boolean showAnswer,
                                              int showSolution) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("resource_type", resourceType);
        args.putInt("source", source);
        args.putBoolean("show_answer", showAnswer);
        args.putInt("show_solution", showSolution);
        return args;
    }

    public static Bundle newSolutionArguments(int courseId, int resourceType, int index) {
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        args.putInt("resource_type", resourceType);
        args.putInt("index", index);
        return args;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        // Missing arguments fall back to an empty Bundle, so every read below gets its default
        // (0).
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int courseId = args.getInt("course_id", 0);
        // A course id of 0 or less in the arguments is replaced by the hosting
        // BaseCourseActivity's course; any other host keeps it as it is.
        if (courseId <= 0 && getActivity() instanceof BaseCourseActivity) {
            courseId = ((BaseCourseActivity) getActivity()).getCourseId();
        }
        int index = args.getInt("index", 0);
        // A host that is not a Host gives question id 0, which leads to the "none" message below.
        final int questionId = getActivity() instanceof Host ? ((Host) getActivity()).getQuestionIdAt(index) : 0;
        // courseId may be reassigned above, so the anonymous listener captures this final copy
        // instead.
        final int finalCourseId = courseId;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (questionId <= 0) {
            return builder.setMessage(R.string.question_more_none).create();
        }
        // Captured once: if the question was marked when the dialog opened, the click writes
        // false, and otherwise true.
        final boolean marked = UserConfig.getInstance().isMarked(courseId, questionId);
        String[] items = {getString(marked ? R.string.question_more_unmark : R.string.question_more_mark)};
        return builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserConfig.getInstance().setMarked(finalCourseId, questionId, !marked);
                // The toast reports the new state: a question that was marked is now unmarked.
                ToastUtil.show(getActivity(), marked ? R.string.question_unmarked : R.string.question_marked);
            }
        }).create();
    }
}
