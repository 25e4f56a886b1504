/*
 * Lecture search screen on the /lecture/search route at priority 0. Before the parent initializes
 * courses, it narrows the inherited course list to the first course with prefix "zj".
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.search;

import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.search.SearchLectureActivity;
import com.vallenix.android.router.annotation.Route;

@Route(priority = 0, value = {"/lecture/search"})
public class ZJSearchLectureActivity extends SearchLectureActivity {

    @Override
    public void initCourses() {
        // Keep only the "zj" course when the list contains one
        LectureCourse zjCourse = null;
        for (LectureCourse course : courses) {
            if (course.getPrefix().equals("zj")) {
                zjCourse = course;
                break;
            }
        }
        // With no "zj" course, the list is passed on unchanged. Otherwise exactly one entry
        // remains.
        if (zjCourse != null) {
            courses.clear();
            courses.add(zjCourse);
        }
        super.initCourses();
    }
}
