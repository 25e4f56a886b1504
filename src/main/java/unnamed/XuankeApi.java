package unnamed;

import com.vallenix.android.module.jingpinban.xuanke.history.XuankeSummary;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeDetail;
import com.vallenix.android.module.jingpinban.xuanke.home.result.SubmitCheck;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalChangeRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.IntervalSetRequest;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.LectureInterval;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeIntervals;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeSummary;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * 选课api
 */
public interface XuankeApi {

    // 查看所有用户任务
    @GET("android/user_lesson_arrangement_task/user_tasks")
    Observable<BaseRsp<List<XuankeSummary>>> getUserTasks(@Query("user_prime_lecture_id") long primeLectureId);

    // 获取用户任务详情
    @GET("android/user_lesson_arrangement_task/user_task_detail")
    Observable<BaseRsp<XuankeDetail>> getUserTaskDetail(@Query("user_task_id") long userTaskId);

    // 根据主题ID 返回该主题
    @GET("android/user_lesson_arrangement_task/get_reservation_theme")
    Observable<BaseRsp<XuankeDetail.Theme>> getReservationTheme(@Query("user_task_id") long userTaskId, @Query("reservation_theme_id") long reservationThemeId);

    // 获取用户选课预约数据
    @GET("android/user_lesson_arrangement_task/user_reservation_selection")
    Observable<BaseRsp<List<XuankeDetail.YuyueGroup>>> getUserReservationSelection(@Query("user_task_id") long userTaskId);

    // 检查用户任务能否提交
    @GET("android/user_lesson_arrangement_task/check_user_task_submit")
    Observable<BaseRsp<SubmitCheck>> checkUserTaskSubmit(@Query("user_task_id") long userTaskId);

    // 用户提交
    @POST("android/user_lesson_arrangement_task/submit_user_task")
    Observable<BaseRsp<Boolean>> submitUserTask(@Query("user_task_id") long userTaskId);

    // 获取主题的间隔日期信息
    @GET("android/user_lesson_arrangement_task/theme_interval_days")
    Observable<BaseRsp<ThemeSummary>> getThemeIntervalDays(@Query("user_task_id") long userTaskId, @Query("reservation_theme_id") long reservationThemeId);

    //请求主题间隔时间接口
    @GET("android/user_lesson_arrangement_task/theme_day_intervals")
    Observable<BaseRsp<ThemeIntervals>> getThemeDayIntervals(@Query("user_task_id") long userTaskId,
            @Query("reservation_theme_id") long themeId,
            @Query("day_time") long today);

    //确认时间间隔
    @POST("android/user_lesson_arrangement_task/set_reservation_interval")
    Observable<BaseRsp<Boolean>> setReservationInterval(@BodyParam IntervalSetRequest request);

    //取消时间间隔接口
    @POST("android/user_lesson_arrangement_task/cancel_reservation_interval")
    Observable<BaseRsp<Boolean>> cancelReservationInterval(@BodyParam IntervalSetRequest request);

    //修改时间间隔接口
    @POST("android/user_lesson_arrangement_task/update_reservation_interval")
    Observable<BaseRsp<Boolean>> updateReservationInterval(@BodyParam IntervalChangeRequest request);

    //获取时间间隔接口
    @GET("android/user_lesson_arrangement_task/get_interval")
    Observable<BaseRsp<LectureInterval>> getInterval(@Query("user_task_id") long userTaskId,
            @Query("reservation_theme_id") long themeId);
}
