package unnamed;

/**
 * A course that a list searches in.
 */
public class CourseInfo {
    public int id;
}
