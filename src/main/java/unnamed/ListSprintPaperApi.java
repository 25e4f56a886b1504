/*
 * Builds the sprint papers URL with the page and PAGE_SIZE, and passes it to ListPaperApi's URL
 * constructor for the rest.
 */
package unnamed;

import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

/**
 * A page of the papers of a sprint: GET <base>/android/courses/{courseId}/sprints/{sprintId}/papers.
 */
public abstract class ListSprintPaperApi extends ListPaperApi {

    public ListSprintPaperApi(int courseId, int sprintId, int page, ApiCallback<List<Paper>> callback) {
        super(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/sprints/" + sprintId + "/papers?page=" + page
                + "&pageSize=" + PAGE_SIZE, callback);
    }
}
