package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.zhaojiao.common.user.ZJFavoriteQuiz;

import java.util.List;

/**
 * The user's favourite quizzes of a course set.
 */
public class FavoriteQuizApi extends AbstractApi<Void, List<ZJFavoriteQuiz>> {
    public FavoriteQuizApi(String coursePrefix) {
        super(ApiHostProvider.getHost() + "/android/" + coursePrefix + "/subjects", null);
    }

    @Override
    protected List<ZJFavoriteQuiz> decodeResponse(String rawData) {
        return new Gson().fromJson(rawData, new TypeToken<List<ZJFavoriteQuiz>>() {
        }.getType());
    }
}
