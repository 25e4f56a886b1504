package com.vallenix.android.business.tiku.common.logic;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountHolder;
import unnamed.CourseSetHolder;
import unnamed.PrefUtils;

/**
 * The question-bank courses of each course set and quiz, and which of them is selected. "Current"
 * means the current course set (CourseSetHolder) and quiz (AccountHolder).
 */
public class CourseManager {

    private static final String FILE = "course_manager";
    private static final CourseManager INSTANCE = new CourseManager();

    public static CourseManager getInstance() {
        return INSTANCE;
    }

    private static String key(int courseSetId, int quizId) {
        return courseSetId + "_" + quizId;
    }

    private static int currentSetId() {
        return CourseSetHolder.getInstance().getCourseSetId();
    }

    private static int currentQuizId() {
        return AccountHolder.getInstance().getQuizId();
    }

    public void saveCourses(int courseSetId, int quizId, List<CourseWithConfig> courses) {
        PrefUtils.putObject(FILE, "courses_" + key(courseSetId, quizId), courses);
    }

    /**
     * The course last selected for the course set and quiz, or 0.
     */
    public int getSelectedCourseId(int courseSetId, int quizId) {
        return PrefUtils.get(FILE, "selected_" + key(courseSetId, quizId), 0);
    }

    public void setSelectedCourseId(int courseId) {
        setCurrentCourse(currentQuizId(), courseId);
    }

    /**
     * Selects the course for the given quiz of the current course set.
     */
    public void setCurrentCourse(int quizId, int courseId) {
        PrefUtils.put(FILE, "selected_" + key(currentSetId(), quizId), courseId);
    }

    public void switchCourse(int courseId) {
        setSelectedCourseId(courseId);
    }

    /**
     * The current courses; empty when none were saved.
     */
    public List<CourseWithConfig> getCourseList() {
        List<CourseWithConfig> courses = PrefUtils.getObject(FILE, "courses_" + key(currentSetId(), currentQuizId()),
                new TypeToken<List<CourseWithConfig>>() {
                }.getType());
        return courses == null ? new ArrayList<>() : courses;
    }

    public List<CourseWithConfig> getCourses() {
        return getCourseList();
    }

    /**
     * The selected course, or the first one when the selection is not among them; null when
     * there are no courses.
     */
    public CourseWithConfig getCurrentCourse() {
        List<CourseWithConfig> courses = getCourseList();
        int selected = getSelectedCourseId(currentSetId(), currentQuizId());
        for (CourseWithConfig course : courses) {
            if (course.getId() == selected) {
                return course;
            }
        }
        return courses.isEmpty() ? null : courses.get(0);
    }

    public int getCurrentCourseId() {
        CourseWithConfig course = getCurrentCourse();
        return course == null ? 0 : course.getId();
    }

    /**
     * The current course's prefix, which the question-bank APIs use as the course name.
     */
    public String getCurrentTiCourse() {
        CourseWithConfig course = getCurrentCourse();
        return course == null ? null : course.getPrefix();
    }

    public String getCoursePrefix() {
        return getCurrentTiCourse();
    }

    public String getCurrPrefix() {
        return getCurrentTiCourse();
    }

    public String getCurrentPrefix() {
        return getCurrentTiCourse();
    }
}
