package unnamed;

/**
 * The address of a page of a teacher's episodes.
 */
public class UrlBuilder {

    public static String build(int teacherId, int page, int count) {
        return ApiUrl.HOST + "/teachers/" + teacherId + "/episodes?page=" + page + "&count=" + count;
    }
}
