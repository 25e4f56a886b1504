/*
 * Caches other users' nicknames by id and fetches the missing ones. On a miss, getUserName stores
 * "" as a placeholder and calls load. load runs GetUserInfoListApi on one executor and then, on a
 * second executor, fills names and calls each registered listener with the fetched list. Because
 * of the placeholder, a pending id is not requested twice. A failed fetch removes the
 * placeholders, so the next ask tries again.
 */
package unnamed;

import com.vallenix.truman.api.GetUserInfoListApi;
import com.vallenix.truman.data.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads other users' infos by id in the background and hands them, on the main thread, to the
 * listeners registered then.
 */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    /**
     * A copy-on-write list lets listeners register or unregister while a notification loop is
     * running.
     */
    private final List<UserInfoListener> listeners = new CopyOnWriteArrayList<>();
    private final java.util.Map<Integer, String> names = new java.util.concurrent.ConcurrentHashMap<>();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void register(UserInfoListener listener) {
        // Duplicates are skipped, so a listener gets each loaded list only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(UserInfoListener listener) {
        listeners.remove(listener);
    }

    public void load(final int[] userIds) {
        if (userIds.length == 0) {
            return;
        }
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                final List<UserInfo> users;
                try {
                    GetUserInfoListApi.ApiResult result = (GetUserInfoListApi.ApiResult) new GetUserInfoListApi(userIds).syncCall(null);
                    // A null datas becomes an empty list, so listeners are still called.
                    users = result.getDatas() == null ? new ArrayList<UserInfo>() : result.getDatas();
                } catch (Exception e) {
                    AppUtils.logError("UserInfoManager", e);
                    for (int id : userIds) {
                        // remove(id, "") drops only the placeholder and keeps any real nickname
                        // already stored for that id.
                        names.remove(id, "");
                    }
                    return;
                }
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (UserInfo user : users) {
                            // A null nickname is stored as "", so that id counts as loaded and is
                            // not fetched again.
                            names.put(user.getId(), user.getNickname() == null ? "" : user.getNickname());
                        }
                        for (UserInfoListener listener : listeners) {
                            listener.onUserInfoLoaded(users);
                        }
                    }
                });
            }
        });
    }

    /**
     * The user's nickname once loaded; the first ask loads it and answers "" till then.
     */
    public String getUserName(int userId) {
        String name = names.get(userId);
        // Only an id never asked for (null) starts a load. For example, a first call for id 5
        // stores "" and loads it; a second call before the answer arrives returns "" without a
        // second request.
        if (name == null) {
            names.put(userId, "");
            load(new int[]{userId});
            return "";
        }
        return name;
    }
}
