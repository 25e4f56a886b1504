/*
 * Declares the Retrofit endpoints of the user's study target, and every argument goes into the
 * query string, including those of the saving POST. The lookups narrow step by step: exam
 * directions, then the school sections of a direction and the subjects of a direction and section.
 * Then come the areas of a direction and the cities of a province. The chosen ids then go together
 * to fetchUserTargetConfigs or saveTarget. getInstance uses the test host in the test environment
 * and the live host otherwise, with the scheme from UrlPrefixProvider.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.area.data.AreaBeans;
import com.vallenix.android.module.account.area.data.AreaCityBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in user's study target and the choices around it, on the teacher API host.
 */
public interface UserConfigApi {

    /**
     * The chosen target with its subjects, and the school sections, exam directions and banners.
     */
    @GET("/android/user_config/all")
    vre<BaseRsp<UserConfigAll>> fetchUserConfig();

    /**
     * The subjects and banners of one target.
     */
    @GET("/android/user_config/target")
    vre<BaseRsp<UserTargetConfigs>> fetchUserTargetConfigs(@Query("examDirect") long examDirect,
                                                          @Query("schoolSection") long schoolSection,
                                                          @Query("subject") long subject,
                                                          @Query("provinceId") long provinceId,
                                                          @Query("cityId") long cityId);

    /**
     * The exam directions to choose a study target from.
     */
    @GET("/android/user_config/exam_directions")
    vre<BaseRsp<List<TargetType>>> fetchTargetTypes();

    /**
     * The school sections offered under one exam direction.
     */
    @GET("/android/user_config/school_sections")
    vre<BaseRsp<List<TargetSchool>>> fetchSchools(@Query("examDirect") long examDirect);

    /**
     * The subjects for a pair of exam direction and school section.
     */
    @GET("/android/user_config/subjects")
    vre<BaseRsp<List<TargetSubject>>> fetchSubjects(@Query("examDirect") long examDirect,
                                                    @Query("schoolSection") long schoolSection);

    /**
     * The areas offered for one exam direction.
     */
    @GET("/android/user_config/areas")
    vre<BaseRsp<AreaBeans>> fetchAreas(@Query("examDirect") long examDirect);

    /**
     * The cities of one province.
     */
    @GET("/android/user_config/cities")
    vre<BaseRsp<List<AreaCityBean>>> fetchCities(@Query("provinceId") long provinceId);

    /**
     * Saves the study target; the answer holds its subjects and banners.
     */
    @POST("/android/user_config/target")
    vre<BaseRsp<UserTargetConfigs>> saveTarget(@Query("examDirect") long examDirect,
                                               @Query("schoolSection") long schoolSection,
                                               @Query("subject") long subject,
                                               @Query("provinceId") long provinceId,
                                               @Query("cityId") long cityId,
                                               @Query("nationwide") int nationwide);

    static UserConfigApi getInstance() {
        return ApiServiceFactory.getInstance().create(UrlPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "teacherapi-test.example" : "teacherapi.example"),
                UserConfigApi.class);
    }
}
