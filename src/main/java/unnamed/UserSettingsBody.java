package unnamed;

/**
 * The settings a user saves: nickname, gender and province (0: unchanged).
 */
public class UserSettingsBody {
    private final String nickname;
    private final int gender;
    private final int province;

    public UserSettingsBody(String nickname, int gender, int province) {
        this.nickname = nickname;
        this.gender = gender;
        this.province = province;
    }
}
