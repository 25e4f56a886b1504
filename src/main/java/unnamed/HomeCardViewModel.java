/*
 * Holds four LiveData streams of Resource results and a Retrofit interface for the card's
 * endpoints. Each load method creates the service, issues one request and passes it to the shared
 * request helper. The helper turns code 1 into a success with the data, and any other code, or a
 * thrown error, into an error with its message. loadCard works apart from these streams:
 * CardCourseSelector builds the card, and the outcome goes to the two functions the caller passes
 * in.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.area.data.UserStudyStateBean;
import com.vallenix.android.module.home.banner.BannerData;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigListBean;
import com.vallenix.android.module.zhaojiao.zjmind.data.ZJMindTreeBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.protal.SimpleUserReport;
import com.vallenix.android.zjbarrier.ui.list.bean.ZJBarrierBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The data of a question-bank card: the card itself (keypoints, report, menu, banners), and
 * beside it the user's study state, the mind map, the challenges and the recite books.
 */
public class HomeCardViewModel extends ViewModel {
    /**
     * Each stream keeps the latest Resource of its request, and a new load replaces it. No loading
     * state is set here, so observers see a value only once a request ends.
     */
    public final MutableLiveData<Resource<UserStudyStateBean>> studyStateData = new MutableLiveData<>();
    public final MutableLiveData<Resource<ZJMindTreeBean>> mindTreeData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<ZJBarrierBean>>> barriersData = new MutableLiveData<>();
    public final MutableLiveData<Resource<ReciteBookConfigListBean>> reciteBooksData = new MutableLiveData<>();

    /**
     * The keypoints response is read into this generic holder, with its list in the datas field.
     */
    public static class Datas<T> {
        public List<T> datas;
    }

    interface Api {
        @GET("/android/courses/{courseId}/keypoints")
        vre<Datas<Keypoint>> keypoints(@Path("courseId") int courseId);

        @GET("/android/courses/{courseId}/users/{userId}/report")
        vre<SimpleUserReport> report(@Path("courseId") int courseId, @Path("userId") int userId);

        @GET("/banner")
        vre<BannerData> banners(@Query("width") int width, @Query("height") int height);

        @GET("/android/{tiCourse}/home/menus")
        vre<BaseRsp<MenuInfo>> menus(@Path("tiCourse") String tiCourse, @Query("quizId") int quizId);

        @GET("/android/zj/home/study_state")
        vre<BaseRsp<UserStudyStateBean>> studyState(@Query("courseId") int courseId, @Query("subject") long subject);

        @GET("/android/zjmind/tree")
        vre<BaseRsp<ZJMindTreeBean>> mindTree(@Query("courseId") int courseId);

        @GET("/android/zjbarrier/list")
        vre<BaseRsp<List<ZJBarrierBean>>> barriers(@Query("courseId") int courseId, @Query("quizId") int quizId);

        @GET("/android/recite/books/home")
        vre<BaseRsp<ReciteBookConfigListBean>> reciteBooks(@Query("tiCourse") String tiCourse, @Query("quizId") int quizId);
    }

    /**
     * A new service is created on every call. The host part depends on isTestEnv and is appended
     * to the prefix from UrlPrefixProvider.
     */
    static Api api() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"), Api.class);
    }

    private static <T> void request(vre<BaseRsp<T>> call, MutableLiveData<Resource<T>> result) {
        // Only code 1 counts as success; any other code becomes an error carrying the server's
        // message, even when data is present. A failed call uses the exception's message, which
        // may be null. LiveData's setValue is allowed only on the main thread, so the results have
        // to arrive there through observeOn.
        call.subscribeOn(eye.b()).observeOn(AndroidSchedulers.a()).y0(
                rsp -> result.setValue(rsp.getCode() == 1 ? Resource.success(rsp.getData()) : Resource.error(rsp.getMsg())),
                e -> result.setValue(Resource.error(e.getMessage())));
    }

    public void loadStudyState(int courseId, long subject) {
        request(api().studyState(courseId, subject), studyStateData);
    }

    public void loadMindTree() {
        // The course id is read from the tiku CourseManager when the call is made, not passed in,
        // so the tree follows whichever course is current at that moment.
        request(api().mindTree(com.vallenix.android.business.tiku.common.logic.CourseManager.getInstance().getCurrentCourseId()), mindTreeData);
    }

    public void loadBarriers(int courseId, int quizId) {
        request(api().barriers(courseId, quizId), barriersData);
    }

    public void loadReciteBooks(String tiCourse, int quizId) {
        request(api().reciteBooks(tiCourse, quizId), reciteBooksData);
    }

    /**
     * Loads the card's keypoints, report, menu and banners for the course; onLoaded or onError
     * is then called on the main thread.
     */
    public void loadCard(Card card, int courseId, bte<Card, Boolean> onLoaded, bte<Throwable, Boolean> onError) {
        // The method references turn the two functions into plain callbacks, so their Boolean
        // results are discarded; nothing goes into LiveData.
        new CardCourseSelector().selectCourse(card, courseId).subscribeOn(eye.b()).observeOn(AndroidSchedulers.a()).y0(onLoaded::apply, onError::apply);
    }
}
