package unnamed;

/**
 * Urls of the lecture API's files.
 */
public class UrlUtil {

    /** A teacher's avatar: a full url as is, a file name under the API's avatar folder. */
    public static String avatarUrl(String avatar) {
        if (avatar == null || avatar.isEmpty() || avatar.startsWith("http")) {
            return avatar;
        }
        return ApiUrl.HOST + "/avatars/" + avatar;
    }
}
