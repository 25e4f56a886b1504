package unnamed;

import com.vallenix.truman.data.UserInfo;

import java.util.List;

/**
 * Hears the users UserInfoManager has loaded.
 */
public interface UserInfoListener {
    void onUserInfoLoaded(List<UserInfo> userInfos);
}
