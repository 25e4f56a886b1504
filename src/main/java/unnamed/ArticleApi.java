package unnamed;

import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.article.data.MemberInfoBean;
import com.vallenix.android.module.vip.article.data.TimeLine;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The member article requests: a page of articles (of a month, or all with year and month 0)
 * after a score, the member's article state, the push switch, the months that have articles and
 * the sync of the member's articles. Member types go as a JSON list ("[3]").
 */
public interface ArticleApi {

    static ArticleApi instance() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), ArticleApi.class);
    }

    @GET("/android/vip/articles")
    vre<BaseRsp<List<ArticleListBean>>> getArticleList(@Query("year") int year, @Query("month") int month, @Query("len") int len,
                                                      @Query("score") long score, @Query("type") int type,
                                                      @Query("memberTypes") String memberTypes);

    @GET("/android/vip/articles/member_info")
    vre<BaseRsp<MemberInfoBean>> getMemberInfo(@Query("memberTypes") String memberTypes);

    @POST("/android/vip/articles/push_notice")
    vre<BaseRsp<Boolean>> updatePushNotice(@Query("status") int status);

    @GET("/android/vip/articles/timeline")
    vre<BaseRsp<List<TimeLine>>> getTimeLine(@Query("memberTypes") String memberTypes);

    @POST("/android/vip/articles/sync")
    vre<BaseRsp<Boolean>> sync();
}
