package unnamed;

import com.vallenix.android.uni.data.User;

import org.json.JSONObject;

/**
 * Reloads the user's course-app data (the chosen quiz) and stores it: GET <base>/android/users/{id}.
 */
public class UserInfoApi {
    private final int userId;

    public UserInfoApi(int userId) {
        this.userId = userId;
    }

    /**
     * Sends the request on this thread, stores the fetched quiz on the signed-in user and returns
     * the fetched user; caller is the screen waiting.
     */
    public User syncCall(Object caller) throws ApiException {
        User fetched = (User) new BaseApi(HostConfig.getBaseUrl() + "/android/users/" + userId, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, User.class);
            }
        }.get();
        User user = UserPrefs.getInstance().getUser();
        if (user != null && user.getId() == userId) {
            user.setQuiz(fetched.getQuiz());
            UserPrefs.getInstance().saveUser(user);
        }
        return fetched;
    }
}
