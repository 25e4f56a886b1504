/*
 * Builds the advert service for the test or live host, as FbAppConfig decides, and asks it for the
 * adverts of a course prefix and quiz. Only the first advert of a non-empty reply reaches the
 * callback.
 */
package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Loads the home advert of a question-bank course and quiz; the callback gets the first one.
 */
public class AdvertManager {
    private static final AdvertManager INSTANCE = new AdvertManager();

    public static AdvertManager getInstance() {
        return INSTANCE;
    }

    public interface Callback {
        void onAdvert(Advert advert);
    }

    /**
     * The returned disposable is the caller's to keep for the request.
     */
    public RxDisposable loadAdvert(Object owner, String coursePrefix, int quizId, Callback callback) {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                        + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"), Api.class)
                .adverts(coursePrefix, quizId)
                .subscribeOn(eye.b())
                .observeOn(AndroidSchedulers.a())
                .y0(rsp -> {
                    // A null or empty list makes no call, so the callback never hears about a
                    // course without adverts.
                    if (rsp.getData() != null && !rsp.getData().isEmpty()) {
                        callback.onAdvert(rsp.getData().get(0));
                    }
                }, Throwable::printStackTrace);
    }

    public static class Advert extends BaseData {
        public String title;
        public String url;
    }

    interface Api {
        /**
         * Retrofit fills {prefix} from coursePrefix and appends quizId as a query: prefix "abc"
         * with quiz 5 gives /android/abc/home/adverts?quizId=5.
         */
        @GET("/android/{prefix}/home/adverts")
        vre<BaseRsp<List<Advert>>> adverts(@Path("prefix") String prefix, @Query("quizId") int quizId);
    }
}
