/*
 * Opens the course's exercise-create route through the Router, with a keypoint form and a "from"
 * marker as extras.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.Keypoint;

/**
 * Starts a practice of one keypoint: a new exercise made of its questions.
 */
public class KeypointActions {
    public static void openPractice(Context context, String coursePrefix, Keypoint keypoint) {
        // The path uses coursePrefix, so "abc" gives "/abc/exercise/create". The form gets the
        // keypoint's id, the fixed 3 and ReciteHelper's form mode.
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder()
                .uri(String.format("/%s/exercise/create", coursePrefix))
                .extra("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(keypoint.getId(), 3, ReciteHelper.getFormMode()))
                .extra("from", 2)
                .build());
    }
}
