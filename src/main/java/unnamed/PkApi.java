/*
 * Declares the PK endpoints as a Retrofit interface and exposes them through one shared PkApi.
 * Each public method gets a Service from ApiServiceFactory for the host ApiHostProvider gives and
 * returns that endpoint's value as it is. commitAnswer alone changes an argument, turning a Course
 * into its prefix. Every response is wrapped in BaseRsp, whose type argument is the data each
 * endpoint returns.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjpk.data.ExerciseRspBean;
import com.vallenix.android.zjpk.data.PKQuestionBean;
import com.vallenix.android.zjpk.data.PKShareInfoBean;
import com.vallenix.android.zjpk.home.data.HomeData;
import com.vallenix.android.zjpk.home.data.ShareEggData;
import com.vallenix.android.zjpk.rank.ZJPkRankActivity;
import com.vallenix.android.zjpk.record.ZJPkRecordActivity;
import com.vallenix.android.zjpk.room.data.PKRoomCheckBean;
import com.vallenix.android.zjpk.room.data.PKRoomInfoBean;
import com.vallenix.android.zjpk.room.data.PKRoomShareBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The PK (答题PK) requests: the home's hit points and rewards, matching and answering, friend
 * rooms, rankings and records.
 */
public final class PkApi {

    interface Service {
        @GET("/android/pk/home")
        vre<BaseRsp<HomeData>> home();

        @GET("/android/pk/hitpoint")
        vre<BaseRsp<Integer>> hitPoint();

        @POST("/android/pk/hitpoint/consume")
        vre<BaseRsp<Boolean>> consumeHitPoint();

        @GET("/android/pk/hitpoint/can_match")
        vre<BaseRsp<Boolean>> canStartMatch();

        @GET("/android/pk/share_egg")
        vre<BaseRsp<ShareEggData>> checkShareEgg();

        @POST("/android/pk/share_egg/reward")
        vre<BaseRsp<ShareEggData>> shareEggReward();

        @GET("/android/pk/share_info")
        vre<BaseRsp<PKShareInfoBean>> shareInfo();

        @POST("/android/pk/remind")
        vre<BaseRsp<Integer>> switchRemind();

        @FormUrlEncoded
        @POST("/android/pk/member_reward")
        vre<BaseRsp<Object>> memberReward(@Field("status") int status);

        @FormUrlEncoded
        @POST("/android/pk/match")
        vre<BaseRsp<PKQuestionBean>> match(@Field("courseId") int courseId, @Field("coursePrefix") String coursePrefix,
                                           @Field("sourceType") int sourceType, @Field("bizId") String bizId);

        /**
         * sheetId fills the path; every other value is a form field, and a null coursePrefix or
         * bizInfo is left out of the body.
         */
        @FormUrlEncoded
        @POST("/android/pk/sheets/{sheetId}/answers")
        vre<BaseRsp<ExerciseRspBean>> commitAnswer(@Path("sheetId") long sheetId, @Field("exerciseId") long exerciseId,
                                                   @Field("questionId") long questionId, @Field("answers") String answers,
                                                   @Field("time") int time, @Field("nextId") int nextId,
                                                   @Field("sourceType") int sourceType, @Field("coursePrefix") String coursePrefix,
                                                   @Field("bizInfo") String bizInfo);

        /**
         * Looks up the user's own room for the course sent as the courseId query.
         */
        @GET("/android/pk/rooms/mine")
        vre<BaseRsp<PKRoomCheckBean>> checkFriendRoom(@Query("courseId") int courseId);

        @GET("/android/pk/rooms/{roomId}/check")
        vre<BaseRsp<PKRoomCheckBean>> checkRoom(@Path("roomId") long roomId);

        /**
         * roomInfo and joinRoom both answer with a PKRoomInfoBean.
         */
        @GET("/android/pk/rooms/{roomId}")
        vre<BaseRsp<PKRoomInfoBean>> roomInfo(@Path("roomId") long roomId);

        @FormUrlEncoded
        @POST("/android/pk/rooms")
        vre<BaseRsp<PKRoomShareBean>> createRoom(@Field("courseId") int courseId, @Field("coursePrefix") String coursePrefix,
                                                 @Field("nickname") String nickname);

        /**
         * Join and leave send a POST whose only input is the room id in the path.
         */
        @POST("/android/pk/rooms/{roomId}/join")
        vre<BaseRsp<PKRoomInfoBean>> joinRoom(@Path("roomId") long roomId);

        @POST("/android/pk/rooms/{roomId}/leave")
        vre<BaseRsp<Boolean>> leaveRoom(@Path("roomId") long roomId);

        @GET("/android/pk/rank")
        vre<BaseRsp<ZJPkRankActivity.RankData>> rank(@Query("type") int type);

        @GET("/android/pk/records")
        vre<BaseRsp<List<ZJPkRecordActivity.Record>>> records();
    }

    /**
     * Made when the class loads; get and getInstance both return it. It keeps no fields, as each
     * call asks the factory for a service.
     */
    private static final PkApi INSTANCE = new PkApi();

    public static PkApi get() {
        return INSTANCE;
    }

    public static PkApi getInstance() {
        return INSTANCE;
    }

    /**
     * Host and service are fetched on every request rather than held in a field.
     */
    private static Service service() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost(), Service.class);
    }

    public vre<BaseRsp<HomeData>> getHomeData() {
        return service().home();
    }

    public vre<BaseRsp<Integer>> getHitPoint() {
        return service().hitPoint();
    }

    /** Spends a hit point; false when none is left. */
    public vre<BaseRsp<Boolean>> consumeHitPoint() {
        return service().consumeHitPoint();
    }

    public vre<BaseRsp<Boolean>> canStartMatch() {
        return service().canStartMatch();
    }

    public vre<BaseRsp<ShareEggData>> checkShareEgg() {
        return service().checkShareEgg();
    }

    public vre<BaseRsp<ShareEggData>> getShareEggReward() {
        return service().shareEggReward();
    }

    public vre<BaseRsp<PKShareInfoBean>> getShareInfo() {
        return service().shareInfo();
    }

    /** Turns the daily reminder on or off; the answer is the new state (1 on). */
    public vre<BaseRsp<Integer>> switchRemind() {
        return service().switchRemind();
    }

    /** Takes (status 1) or refuses (2) the member reward. */
    public vre<BaseRsp> handleMemberReward(int status) {
        // Service types the data as Object; the raw cast drops that type argument so the call fits
        // the raw BaseRsp return type.
        return (vre) service().memberReward(status);
    }

    /** Finds a rival for an online PK (sourceType 101), or starts the PK of a friend room (102, bizId). */
    public vre<BaseRsp<PKQuestionBean>> match(int courseId, String coursePrefix, int sourceType, String bizId) {
        return service().match(courseId, coursePrefix, sourceType, bizId);
    }

    public vre<BaseRsp<ExerciseRspBean>> commitAnswer(long sheetId, long exerciseId, long questionId, String answers, int time,
                                                      int nextId, int sourceType, Course course, String bizInfo) {
        // A null course sends no coursePrefix field, since Retrofit skips null fields; otherwise
        // the course's prefix is sent.
        return service().commitAnswer(sheetId, exerciseId, questionId, answers, time, nextId, sourceType,
                course == null ? null : course.getPrefix(), bizInfo);
    }

    public vre<BaseRsp<PKRoomCheckBean>> checkFriendRoom(int courseId) {
        return service().checkFriendRoom(courseId);
    }

    public vre<BaseRsp<PKRoomCheckBean>> checkRoom(long roomId) {
        return service().checkRoom(roomId);
    }

    public vre<BaseRsp<PKRoomInfoBean>> getRoomInfo(long roomId) {
        return service().roomInfo(roomId);
    }

    public vre<BaseRsp<PKRoomShareBean>> createFriendRoom(int courseId, String coursePrefix, String nickname) {
        return service().createRoom(courseId, coursePrefix, nickname);
    }

    public vre<BaseRsp<PKRoomInfoBean>> joinRoom(long roomId) {
        return service().joinRoom(roomId);
    }

    public vre<BaseRsp<Boolean>> leaveRoom(long roomId) {
        return service().leaveRoom(roomId);
    }

    /** The week's (type 1) or today's (type 0) ranking by wins. */
    public vre<BaseRsp<ZJPkRankActivity.RankData>> getRank(int type) {
        return service().rank(type);
    }

    public vre<BaseRsp<List<ZJPkRecordActivity.Record>>> getRecords() {
        return service().records();
    }
}
