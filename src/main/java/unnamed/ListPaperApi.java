package unnamed;

import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

/**
 * A page of a course's papers, all of them or those with the key's value (see PaperListRequest).
 */
public abstract class ListPaperApi extends PaperListRequest {

    public ListPaperApi(int courseId, String key, int value, int page, ApiCallback<List<Paper>> callback) {
        super(courseId, key, value, page, callback);
    }

    public ListPaperApi(int courseId, int page, ApiCallback<List<Paper>> callback) {
        super(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/papers?page=" + page + "&pageSize=" + PAGE_SIZE, callback);
    }

    protected ListPaperApi(String url, ApiCallback<List<Paper>> callback) {
        super(url, callback);
    }
}
