package unnamed;

import com.vallenix.android.uni.data.question.solution.Tag;

/**
 * A tag of a course's questions with its description: GET <base>/android/courses/{courseId}/tags/{tagId}.
 */
public class GetTagApi extends AbstractApi<Tag> {
    public GetTagApi(int courseId, int tagId) {
        super(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/tags/" + tagId, Tag.class);
    }
}
