package unnamed;

import com.vallenix.android.module.zhaojiao.zjke.ui.list.bean.RecommandCourseListData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The courses recommended on the goods list for an exam direction, province and school section. */
public interface RecommendApi {
    static RecommendApi getInstance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), RecommendApi.class);
    }

    @GET("/android/zjke/recommend/courses")
    vre<BaseRsp<RecommandCourseListData>> getRecommendCourses(@Query("examDirectId") long examDirectId, @Query("provinceId") long provinceId,
                                                             @Query("schoolSectionId") long schoolSectionId, @Query("page") long page);
}
