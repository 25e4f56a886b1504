/*
 * Declares the special-training Retrofit requests against the ApiHosts base URL. Home-page lists
 * are filtered by exam direction and school section and paged by page number; detail and study
 * calls put their ids into the path.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.CardItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.GuidanceBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainListBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The special-training (zjtrain) API: the guidance and course list of the home page, the user's
 * bought courses, a course's chapters and cards, and the study progress of a card.
 */
public interface ZJTrainApi {

    /**
     * A trailing slash is added to the base URL because the paths below have no leading slash and
     * are resolved under it.
     */
    static ZJTrainApi create() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", ZJTrainApi.class);
    }

    @GET("train/guidance")
    vre<BaseRsp<GuidanceBean>> getGuidance(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection);

    @GET("train/list")
    vre<BaseRsp<TrainListBean>> getTrainList(@Query("examDirect") long examDirect, @Query("schoolSection") long schoolSection,
                                             @Query("page") int page);

    /**
     * Sends no exam direction or school section, unlike getTrainList.
     */
    @GET("train/mine")
    vre<BaseRsp<TrainListBean>> getMineTrainList(@Query("page") int page);

    /**
     * The course id is placed in the path, for example 42 gives train/42 under the base URL.
     */
    @GET("train/{trainCourseId}")
    vre<BaseRsp<TrainItemBean>> getTrainDetail(@Path("trainCourseId") long trainCourseId);

    @GET("train/card/{cardId}")
    vre<BaseRsp<CardItemBean>> getCardDetail(@Path("cardId") long cardId);

    /**
     * Both ids are placed in the path, for example course 42 and card 7 give
     * train/42/card/7/study, and the server answers with a Boolean.
     */
    @POST("train/{trainCourseId}/card/{cardId}/study")
    vre<BaseRsp<Boolean>> reportCardStudy(@Path("trainCourseId") long trainCourseId, @Path("cardId") long cardId);
}
