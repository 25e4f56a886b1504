package unnamed;

import com.vallenix.truman.data.UserInfo;

import java.util.List;

/**
 * Hears that other users' infos (nicknames) were loaded, to redraw the names shown.
 */
public interface UserListListener extends UserInfoListener {
    void onUserListChanged(List<UserInfo> userList);

    @Override
    default void onUserInfoLoaded(List<UserInfo> userInfos) {
        onUserListChanged(userInfos);
    }
}
