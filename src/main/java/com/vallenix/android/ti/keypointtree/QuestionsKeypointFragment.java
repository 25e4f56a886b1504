/*
 * Shows the keypoints of one of a course's question lists as rows of name and count, and loads
 * them again on each resume. The course comes from the tiCourse argument matched against course
 * prefixes, and the list from the filter argument. After each load the host learns through
 * TitleRightVisibleCallback whether any rows exist. toggleExportMode switches the rows between
 * plain and multiple-choice.
 */
package com.vallenix.android.ti.keypointtree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.uni.api.KeypointListTask;
import com.vallenix.android.uni.data.Keypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The keypoints of one of the user's question lists of a course (arguments "tiCourse", "filter"),
 * each with its count. The host's export button shows while the list holds any; in export mode the
 * keypoints can be checked.
 */
public class QuestionsKeypointFragment extends FbFragment {
    public static final int TYPE_COLLECT = 1;

    public interface TitleRightVisibleCallback {
        void onVisibleChanged(boolean visible);
    }

    private TitleRightVisibleCallback titleRightVisibleCallback;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    public boolean exportMode;

    public void setTitleRightVisibleCallback(TitleRightVisibleCallback callback) {
        titleRightVisibleCallback = callback;
    }

    /**
     * Clears any checks before switching the choice mode, so entering or leaving export mode
     * starts with nothing checked; listView and adapter are set in createContentView, so that has
     * to run first.
     */
    public void toggleExportMode() {
        exportMode = !exportMode;
        listView.clearChoices();
        listView.setChoiceMode(exportMode ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        // The activated row layout marks checked rows in multiple-choice mode; the backing list
        // starts empty and onResume fills it.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, new ArrayList<>());
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Finds the course whose prefix equals the tiCourse argument; with no arguments, no such
     * argument or no match, the current course's id is used.
     */
    private int courseId() {
        String tiCourse = getArguments() == null ? null : getArguments().getString("tiCourse");
        for (CourseWithConfig course : CourseManager.getInstance().getCourseList()) {
            if (course.getPrefix() != null && course.getPrefix().equals(tiCourse)) {
                return course.getId();
            }
        }
        return CourseManager.getInstance().getCurrentCourseId();
    }

    @Override
    public void onResume() {
        super.onResume();
        new KeypointListTask(courseId(), getArguments().getString("filter")) {
            @Override
            protected void onSuccess(Object result) {
                // The reply can arrive after the fragment is detached, and then its views are left
                // alone.
                if (!isAdded()) {
                    return;
                }
                adapter.clear();
                for (Keypoint keypoint : (List<Keypoint>) result) {
                    adapter.add(keypoint.getName() + "（" + keypoint.getCount() + "）");
                }
                if (titleRightVisibleCallback != null) {
                    titleRightVisibleCallback.onVisibleChanged(!adapter.isEmpty());
                }
            }
        }.call(getFbActivity());
    }
}
