package unnamed;

/**
 * The names of the users in a live room's mic queue, from UserInfoManager, and who hears of them.
 */
public class MicRoomManager {
    private static final MicRoomManager INSTANCE = new MicRoomManager();

    public static MicRoomManager getInstance() {
        return INSTANCE;
    }

    public String getUserName(int userId) {
        return UserInfoManager.getInstance().getUserName(userId);
    }

    public void addListener(MicQueueListener listener) {
        UserInfoManager.getInstance().register(listener);
    }

    public void removeListener(MicQueueListener listener) {
        UserInfoManager.getInstance().unregister(listener);
    }
}
