/*
 * Sends the opposite of the relation's current follow state to the follow endpoint. Only a
 * successful reply flips the relation. The callback then runs, if the fragment is still added, and
 * receives the state from before the flip. Failed replies and errors leave the relation unchanged
 * and call nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.vallenix.android.moment.user.data.UserRelation;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.function.Function;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Follows or unfollows a user; once the server agrees, the relation flips and the callback gets
 * the value it had before.
 */
public class RelationHelper {

    public interface Api {
        @POST("/android/community/users/{userId}/follow")
        vre<BaseRsp<JsonElement>> follow(@Path("userId") long userId, @Query("follow") boolean follow);

        static Api getInstance() {
            return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix() + "moment.app.example", Api.class);
        }
    }

    public void updateRelation(Fragment fragment, UserRelation relation, Function<Boolean, Boolean> callback) {
        // Read once, before the request, so the value sent and the value flipped to agree even if
        // the relation changes meanwhile.
        boolean previous = relation.isFollow();
        Api.getInstance().follow(relation.userId, !previous).C0(eye.b()).j0(jse.a()).subscribe(new zxe<BaseRsp<JsonElement>>() {
            @Override
            public void onNext(BaseRsp<JsonElement> rsp) {
                if (rsp.isSuccess()) {
                    relation.setFollow(!previous);
                    // The relation is updated even after the fragment is detached; only the
                    // callback is skipped.
                    if (fragment.isAdded()) {
                        callback.apply(previous);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
