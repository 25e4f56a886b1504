package unnamed;

import com.vallenix.android.uni.data.User;

import org.json.JSONObject;

/**
 * Reloads the user's course-app data (the chosen quiz) and stores it: GET <base>/android/users/{id}.
 */
public class UserInfoApi {
    private final int userId;

    interface Users {
        @retrofit2.http.GET("/android/{tiCourse}/users")
        vre<java.util.Map<Integer, com.vallenix.android.zjpk.data.UserInfoBean>> users(@retrofit2.http.Path("tiCourse") String tiCourse,
                                                                                       @retrofit2.http.Query("ids") String ids);
    }

    public static UserInfoApi get() {
        return new UserInfoApi(0);
    }

    /** The public profiles of the users with the comma-separated ids, by id. */
    public vre<java.util.Map<Integer, com.vallenix.android.zjpk.data.UserInfoBean>> getUserInfos(String tiCourse, String ids) {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Users.class).users(tiCourse, ids);
    }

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
