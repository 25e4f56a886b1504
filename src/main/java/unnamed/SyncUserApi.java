package unnamed;

import com.vallenix.android.uni.data.User;

import org.json.JSONObject;

/**
 * The user sync of the home screen: fetches the user's course-app data (the quiz chosen) and
 * stores it; a changed quiz sends "update.quiz" so the courses are reloaded.
 */
public class SyncUserApi extends CachedDataTask {
    private final int userId;

    public SyncUserApi(int userId) {
        this.userId = userId;
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/users/" + userId;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, User.class);
            }
        }.get();
    }

    @Override
    protected void onSuccess(Object result) {
        User fetched = (User) result;
        User user = UserPrefs.getInstance().getUser();
        if (fetched == null || user == null || user.getId() != userId) {
            return;
        }
        int oldQuiz = user.getQuiz() == null ? 0 : user.getQuiz().getId();
        int newQuiz = fetched.getQuiz() == null ? 0 : fetched.getQuiz().getId();
        if (fetched.getNickname() != null) {
            user.setNickname(fetched.getNickname());
        }
        user.setQuiz(fetched.getQuiz());
        UserPrefs.getInstance().saveUser(user);
        if (oldQuiz != newQuiz) {
            BroadcastHelper.send("update.quiz");
        }
    }
}
