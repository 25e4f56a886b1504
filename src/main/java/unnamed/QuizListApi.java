package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.profile.Quiz;

import java.util.List;

/**
 * The quizzes of the current course set: GET <base>/android/{courseSetPrefix}/quizzes.
 */
public class QuizListApi {

    /**
     * Sends the request on this thread and returns the quizzes; caller is the screen waiting.
     */
    @SuppressWarnings("unchecked")
    public List<Quiz> syncCall(Object caller) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/" + CurrentCourseSetHolder.getInstance().getPrefix() + "/quizzes";
        return (List<Quiz>) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            public Object parse(String rawData) {
                return GsonProvider.getGson().fromJson(rawData, new TypeToken<List<Quiz>>() { }.getType());
            }
        }.get();
    }
}
