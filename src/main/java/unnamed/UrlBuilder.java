package unnamed;

/**
 * The address of a page of a teacher's episodes; and route requests, under the name the group-buy
 * pages use.
 */
public class UrlBuilder {

    public static String build(int teacherId, int page, int count) {
        return ApiUrl.HOST + "/teachers/" + teacherId + "/episodes?page=" + page + "&count=" + count;
    }

    /** Builds a {@link RouteRequest}. */
    public static class RouteRequestBuilder extends RouteRequest.RouteRequestBuilder {
    }
}
