package unnamed;

import com.vallenix.android.uni.data.course.Course;

/**
 * A choice of the search screen: one course, or all the given ones ("全部", searched in the first
 * of them).
 */
public class CourseItem {
    public final String name;
    public final Course[] courses;

    public CourseItem(Course course) {
        this.name = course.getName();
        this.courses = new Course[] {course};
    }

    public CourseItem(Course[] courses) {
        this.name = "全部";
        this.courses = courses;
    }

    /**
     * The course searched for this choice.
     */
    public CourseInfo getCourseInfo() {
        CourseInfo info = new CourseInfo();
        info.id = courses.length == 0 ? 0 : courses[0].getId();
        return info;
    }
}
