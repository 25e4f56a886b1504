package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjmaterial.ui.home.bean.MaterialHomeBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The writing material requests of a course (its ti prefix): the home and whether the user is a
 * member of the given type there.
 */
public final class MaterialService {

    interface Api {
        @GET("/android/{tiCourse}/zjmaterial/home")
        vre<BaseRsp<MaterialHomeBean>> home(@Path("tiCourse") String tiCourse);

        @GET("/android/{tiCourse}/zjmaterial/member")
        vre<BaseRsp<Boolean>> member(@Path("tiCourse") String tiCourse, @Query("memberType") int memberType);
    }

    private static final MaterialService INSTANCE = new MaterialService();

    public static MaterialService getInstance() {
        return INSTANCE;
    }

    private static Api api() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Api.class);
    }

    public vre<BaseRsp<MaterialHomeBean>> fetchHome(String tiCourse) {
        return api().home(tiCourse);
    }

    public vre<BaseRsp<Boolean>> fetchMemberStatus(String tiCourse, int memberType) {
        return api().member(tiCourse, memberType);
    }
}
