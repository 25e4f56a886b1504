/*
 * Loads a user's fans from the community API as one growing list in items. refresh loads from
 * start 0 and replaces the list. loadPage appends the page at a later start, unless the last page
 * was short. The loading flag lets only one request run at a time. The Factory lets a
 * ViewModelProvider pass the user id to the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.moment.post.homepage.follow.data.FollowItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The fans of one user, a page (20 rows) at a time; a page that comes back shorter ends the list.
 */
public class UserFansViewModel extends ViewModel implements ListController.Source<FollowItem> {

    public interface Api {
        @GET("/android/community/users/{userId}/fans")
        vre<BaseRsp<List<FollowItem>>> fans(@Path("userId") long userId, @Query("start") long start, @Query("len") int len);

        static Api getInstance() {
            return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix() + "moment.app.example", Api.class);
        }
    }

    public static class Factory implements androidx.lifecycle.ViewModelProvider.Factory {
        private final long userId;

        public Factory(long userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new UserFansViewModel(userId);
        }
    }

    private static final int PAGE = 20;

    private final long userId;
    private final MutableLiveData<List<FollowItem>> items = new MutableLiveData<>();
    private boolean loading;
    private boolean ended;

    public UserFansViewModel(long userId) {
        this.userId = userId;
    }

    @Override
    public LiveData<List<FollowItem>> getItems() {
        return items;
    }

    @Override
    public void refresh() {
        ended = false;
        load(0L);
    }

    /**
     * A start of 0 or below is ignored here, so the first page comes only from refresh.
     */
    public void loadPage(Long start) {
        if (!ended && start > 0) {
            load(start);
        }
    }

    private void load(long start) {
        // A call made while a request runs is dropped, refresh included, and is not queued.
        if (loading) {
            return;
        }
        loading = true;
        Api.getInstance().fans(userId, start, PAGE).C0(eye.b()).j0(jse.a()).subscribe(new zxe<BaseRsp<List<FollowItem>>>() {
            @Override
            public void onNext(BaseRsp<List<FollowItem>> rsp) {
                List<FollowItem> page = rsp.getData() == null ? new ArrayList<>() : rsp.getData();
                // The old list is copied rather than changed in place, so observers get a new
                // value. Start 0 drops the old rows.
                List<FollowItem> all = new ArrayList<>(start == 0 || items.getValue() == null ? new ArrayList<>() : items.getValue());
                all.addAll(page);
                // For example, 20 rows followed by 13 rows gives 33 in all with ended true. After
                // that, loadPage does nothing until refresh.
                ended = page.size() < PAGE;
                loading = false;
                items.setValue(all);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list and ended stay as they were. Only the flag is cleared, so a
                // retry can run.
                loading = false;
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
