/*
 * Requests the courses of a course set for one quiz, with their configuration, and decodes the raw
 * JSON answer into a list of CourseWithConfig.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.network.api.AbstractApi;

import java.util.List;

/**
 * The courses of a course set for one quiz, with their home-screen configuration.
 */
public class CourseConfigApi extends AbstractApi<Void, List<CourseWithConfig>> {

    public CourseConfigApi(String coursePrefix, int quizId) {
        // Prefix gwy and quiz 3 give the host followed by /android/gwy/courses/config?quizId=3.
        super(ApiHostProvider.getHost() + "/android/" + coursePrefix + "/courses/config?quizId=" + quizId, null);
    }

    @Override
    protected List<CourseWithConfig> decodeResponse(String rawData) {
        return new Gson().fromJson(rawData, new TypeToken<List<CourseWithConfig>>() {
        }.getType());
    }
}
