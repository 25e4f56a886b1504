package com.vallenix.android.uni;

import android.content.SharedPreferences;

import com.vallenix.android.uni.logic.CourseManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.CurrentCourseSetHolder;
import unnamed.FeatureConfigLogic;
import unnamed.QuizManager;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * The application of every Robolectric test (Robolectric takes Test + the manifest's application
 * class when there is one). Robolectric runs all tests in one process and makes a new application
 * for each, while the app's singletons live as long as the process: the signed-in user
 * (UserSession, UserPrefs, QuizManager), the course sets, courses and feature switches they
 * hold in memory, and the preference stores, which keep the SharedPreferences they opened first,
 * in an earlier test. Before and after each test they are put back to a fresh start's state (no
 * user, empty preferences, nothing loaded), so that no test sees what an earlier one left.
 */
public class TestUniApplication extends UniApplication implements TestLifecycleApplication {

    private static final Set<SharedPreferences> OPENED = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences preferences = super.getSharedPreferences(name, mode);
        synchronized (OPENED) {
            OPENED.add(preferences);
        }
        return preferences;
    }

    @Override
    public void beforeTest(Method method) {
        reset();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        reset();
    }

    private static void reset() {
        synchronized (OPENED) {
            for (SharedPreferences preferences : OPENED) {
                if (!preferences.getAll().isEmpty()) {
                    preferences.edit().clear().commit();
                }
            }
        }
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        QuizManager.getInstance().refresh();
        CurrentCourseSetHolder.getInstance().courseSets = new ArrayList<>();
        CourseManager.getInstance().loadCourses();
        FeatureConfigLogic.getInstance().config = null;
    }
}
