package unnamed;

import com.vallenix.truman.data.UserInfo;

import java.util.List;

/**
 * Hears that the users of the mic queue are to be drawn again (their infos were loaded).
 */
public interface MicQueueListener extends UserInfoListener {
    void onMicQueueChanged(List<UserInfo> queue);

    @Override
    default void onUserInfoLoaded(List<UserInfo> userInfos) {
        onMicQueueChanged(userInfos);
    }
}
