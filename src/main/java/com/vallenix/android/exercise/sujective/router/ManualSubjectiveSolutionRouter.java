/*
 * Handles the manual subjective solution route by opening ExerciseContainer with a loader creator
 * built from the course and exercise id in the path. The creator travels inside the Intent, and
 * its create() builds a SubjectiveSolutionLoader wired to the solution question and image APIs for
 * that same exercise.
 */
package com.vallenix.android.exercise.sujective.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.exercise.ExerciseContainer;
import com.vallenix.android.exercise.ExerciseLoader;
import com.vallenix.android.exercise.sujective.SubjectiveSolutionLoader;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.IntentExtras;
import unnamed.RouteCallback;
import unnamed.RouteDefaults;
import unnamed.RouteNavigator;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SolutionImageApi;
import unnamed.SolutionQuestionApi;

/**
 * The two placeholders correspond to the tiCourse and exerciseId fields below, which navigate and
 * the creator read.
 */
@Route(value = "/{tiCourse}/prime_manual/exercise/image/{exerciseId}/solution", priority = 100)
public class ManualSubjectiveSolutionRouter implements Router {
    @PathVariable
    public String tiCourse;

    @PathVariable
    public long exerciseId;

    @Override
    public boolean navigate(Context context, RouteNavigator navigator, RouteRequest request, Bundle extra, RouteCallback callback) {

        Intent intent = new Intent(context, ExerciseContainer.class);
        intent.putExtras(extra);
        IntentExtras.putLoaderCreator(intent, new ExerciseLoaderCreator(tiCourse, exerciseId));
        // The tag comes from the request params when they exist; otherwise null is passed.
        String tag = request.getParams() != null ? request.getParams().getTag() : null;
        navigator.startActivity(intent, request.getRequestCode(), tag);
        // Returns true on every call, because this router starts the activity itself.
        return true;
    }

    @Deprecated
    @Override
    public boolean navigateDefault(Context context, RouteRequest request, RouteCallback callback) {
        // The deprecated path is handed entirely to RouteDefaults.
        return RouteDefaults.defaultRoute(this, context, request, callback);
    }

    /**
     * Holds only the course and id, so the Intent carries this small creator, and the loader with
     * its two APIs is built only when create() runs.
     */
    public static class ExerciseLoaderCreator implements com.vallenix.android.exercise.ExerciseLoaderCreator {
        public final String tiCourse;
        public final long exerciseId;

        public ExerciseLoaderCreator(String tiCourse, long exerciseId) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
        }

        @Override
        public ExerciseLoader create() {
            return new SubjectiveSolutionLoader(tiCourse, new SolutionQuestionApi(tiCourse, exerciseId), new SolutionImageApi(tiCourse, exerciseId));
        }
    }
}
