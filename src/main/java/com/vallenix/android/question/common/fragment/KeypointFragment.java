package com.vallenix.android.question.common.fragment;

import android.os.Bundle;

import com.vallenix.android.uni.data.question.solution.IdName;

/** The description card of a keypoint tapped on a solution: the question bank's keypoint card, opened by id. */
public class KeypointFragment extends com.vallenix.android.uni.fragment.loaddata.KeypointFragment {

    public static KeypointFragment newInstance(String tiCourse, long keypointId) {
        KeypointFragment fragment = new KeypointFragment();
        Bundle args = createArguments(new IdName((int) keypointId, ""));
        args.putString("tiCourse", tiCourse);
        fragment.setArguments(args);
        return fragment;
    }
}
