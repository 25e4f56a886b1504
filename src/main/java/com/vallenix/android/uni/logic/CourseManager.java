/*
 * Holds the process-wide course list and the selected course id, loaded synchronously for the
 * current user at construction and again whenever the id is not positive. applyCourses restores
 * the selection saved for the user and course-set prefix, falling back to the first course.
 * reloadCourses fetches fresh lists on a background task and tells the registered listeners when
 * loading starts, when new courses were applied and when loading ended.
 */
package com.vallenix.android.uni.logic;

import android.os.AsyncTask;

import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CourseDataManager;
import unnamed.CourseListener;
import unnamed.CourseLogic;
import unnamed.CurrentCourseSetHolder;
import unnamed.UserPrefs;

public final class CourseManager {
    /**
     * Created eagerly at class initialisation, so the constructor's blocking loadCourses runs on
     * whichever thread first touches CourseManager.
     */
    private static CourseManager instance = new CourseManager();
    public CourseWithConfig[] courses;
    /**
     * 0 means no course is selected. getCourseId reloads whenever this is 0 or below.
     */
    public int courseId;
    /**
     * Notified on the main thread by reloadCourses. The list is iterated directly, so a listener
     * must not add or remove listeners from inside a callback.
     */
    public ArrayList<CourseListener> listeners = new ArrayList<CourseListener>();

    private CourseManager() {
        loadCourses();
    }

    public static CourseManager getInstance() {
        return instance;
    }

    public static CourseDataManager getCourseDataManager() {
        return CourseDataManager.getInstance();
    }

    public final int getCourseId() {
        if (this.courseId <= 0) {
            loadCourses();
        }
        return this.courseId;
    }

    public final CourseWithConfig getCourse() {
        int courseId = getCourseId();
        if (this.courses != null) {
            for (CourseWithConfig course : this.courses) {
                if (course.getId() == courseId) {
                    return course;
                }
            }
        }
        return null;
    }

    public final String getCoursePrefix() {
        // Falls back to the course-set prefix when no loaded course matches the current id.
        return getCourse() == null ? CurrentCourseSetHolder.getInstance().getPrefix() : getCourse().getPrefix();
    }

    public final void loadCourses() {
        int userId = UserPrefs.getInstance().getUserId();
        this.applyCourses(CourseLogic.getInstance().getCourses(userId));
    }

    final void applyCourses(CourseWithConfig[] fetchedCourses) {
        // A null or empty result clears both the list and the selection.
        if (fetchedCourses == null || fetchedCourses.length == 0) {
            this.courseId = 0;
            this.courses = null;
            return;
        }

        this.courses = fetchedCourses;

        CourseDataManager cdm = CourseDataManager.getInstance();
        String coursePrefix = CurrentCourseSetHolder.getInstance().getPrefix();
        this.courseId = cdm.getCoursePrefStore().getCourseId(UserPrefs.getInstance().getUser(), coursePrefix);

        boolean found = false;
        for (CourseWithConfig course : fetchedCourses) {
            if (course.getId() == this.courseId) {
                found = true;
                break;
            }
        }

        // A stored id of 0, or one missing from the new list, falls back to the first course. For
        // example, ids [5, 9] with stored 7 select 5, while stored 9 stays 9.
        if (this.courseId == 0 || !found) {
            this.courseId = this.courses[0].getId();
        }
    }

    public final void reloadCourses() {
        (new AsyncTask<Void, Integer, CourseWithConfig[]>() {
            @Override
            protected final void onPreExecute() {
                super.onPreExecute();
                CourseManager.this.notifyCoursesLoading();
            }

            protected final CourseWithConfig[] doInBackground(Void... params) {
                return this.fetchCourses();
            }

            protected final void onPostExecute(CourseWithConfig[] courses) {
                if (courses != null && courses.length > 0) {
                    CourseManager.this.applyCourses(courses);
                    CourseManager.this.notifyCoursesLoaded();
                }
                CourseManager.this.notifyCoursesLoadFinished();
            }

            // Fetches the default list with 0 first. If the user has a quiz with a positive id, a
            // second fetch for that quiz replaces it. Any exception yields null, which leaves the
            // current courses untouched.
            private CourseWithConfig[] fetchCourses() {
                CourseWithConfig[] courses = null;
                try {
                    CourseLogic cm = CourseLogic.getInstance();
                    courses = cm.fetchCourses(0);
                    Quiz quiz = UserPrefs.getInstance().getUserInfo().getQuiz();
                    if (quiz != null && quiz.getId() > 0) {
                        courses = cm.fetchCourses(quiz.getId());
                    }
                } catch (Exception e) {
                    AppUtils.logError(this, e);
                    courses = null;
                }
                return courses;
            }
        }).execute( new Void[0] );
    }

    public void notifyCoursesLoaded() {
        for( CourseListener l : listeners ) {
            l.onCoursesLoaded();
        }
    }

    public void notifyCoursesLoading() {
        for( CourseListener l : listeners ) {
            l.onCoursesLoading();
        }
    }

    public void notifyCoursesLoadFinished() {
        for( CourseListener l : listeners ) {
            l.onCoursesLoadFinished();
        }
    }

    /**
     * Progress dialog shown while courses load; it reports that the user cannot cancel it.
     */
    public static class LoadingCourseDialog extends ProgressDialogFragment {
        @Override
        protected final boolean canBeCancelled() {
            return false;
        }
    }
}
