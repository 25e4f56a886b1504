/*
 * Lists and opens the papers of one sprint, using the sprint id and type that createArguments puts
 * into the arguments bundle. Both openPaper and createListRequest call getArguments without a null
 * check, so the fragment needs those arguments before it is used. Click tracking is turned off.
 */
package com.vallenix.android.uni.activity.paper;

import android.os.Bundle;

import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiCallback;
import unnamed.ListPaperApi;
import unnamed.ListSprintPaperApi;

public class SprintPapersFragment extends BasePapersFragment {

    @Override
    protected final boolean shouldTrackClick() {
        return false;
    }

    @Override
    protected final void openPaper(final Paper paper) {
        // Resumes an unsubmitted exercise rather than creating a second one for the same paper.
        if (paper.getExercise() != null && !paper.getExercise().isSubmitted()) {
            ActivityNavigator.toExercise(getActivity(), getCourseId(), paper.getExercise().getId(), -1);
        } else {
            // A missing key reads as 0, since Bundle.getInt defaults to 0.
            int type = getArguments().getInt("type");
            int sprintId = getArguments().getInt("sprint_id");
            ActivityNavigator.toCreateExercise(getActivity(), getCourseId(), CreateExerciseApi.CreateExerciseForm.genSprintForm(type, sprintId, paper.getId()));
        }
    }

    @Override
    protected final ListPaperApi createListRequest(int count, ApiCallback<List<Paper>> callback) {
        int sprintId = getArguments().getInt("sprint_id");
        return new ListSprintPaperApi(getCourseId(), sprintId, count, callback) {
        };
    }

    public static Bundle createArguments(int type, int sprintId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("sprint_id", sprintId);
        return args;
    }

}
