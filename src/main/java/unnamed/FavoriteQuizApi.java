/*
 * Reads the user's favourite quizzes of a course set from <host>/android/{prefix}/subjects, or
 * with a quiz id makes that quiz the favourite. The two-argument constructor stores quizId, which
 * turns the request into a PUT, and the answer is decoded into a list either way.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.zhaojiao.common.user.ZJFavoriteQuiz;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The user's favourite quizzes of a course set.
 */
public class FavoriteQuizApi extends AbstractApi<Void, List<ZJFavoriteQuiz>> {
    public FavoriteQuizApi(String coursePrefix) {
        super(ApiHostProvider.getHost() + "/android/" + coursePrefix + "/subjects", null);
    }

    private int quizId;

    /**
     * Makes quizId the user's favourite quiz of the course set.
     */
    public FavoriteQuizApi(String coursePrefix, int quizId) {
        this(coursePrefix);
        this.quizId = quizId;
    }

    @Override
    protected Request.Builder buildRequest() {
        Request.Builder builder = super.buildRequest();
        // quizId 0 leaves the base request unchanged, and the one-argument constructor never sets
        // it. Any other id sends a PUT whose body is a one-element JSON array: quizId 7 gives
        // [{"quizId":7}].
        return quizId == 0 ? builder : builder.put(RequestBody.create("[{\"quizId\":" + quizId + "}]", k));
    }

    @Override
    protected List<ZJFavoriteQuiz> decodeResponse(String rawData) {
        // The raw body is read as a JSON array of ZJFavoriteQuiz; the TypeToken keeps the list's
        // element type for Gson.
        return new Gson().fromJson(rawData, new TypeToken<List<ZJFavoriteQuiz>>() {
        }.getType());
    }
}
