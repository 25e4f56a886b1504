/*
 * Declares the study room's Retrofit requests against the main host. Every method returns a vre of
 * BaseRsp, so a request runs only once its stream is subscribed, and success or failure is read
 * from the wrapper. All paths begin with a slash and so resolve from the host root. Most seat and
 * study calls identify the seat by the pair roomId and seatId; quickJoin sends only roomId and
 * sex.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.HomeBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.MessageListBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.StudyRecordBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.UserInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.JoinBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.KeypointBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.QuickJoinBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.RoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.StudyEndBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.StudyStateBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The study room service: the home scene, floors and their rooms, a room's seats and the
 * study on them, study records and the messages between studying users, on the main API host.
 */
public interface ZJStudyRoomApis {

    /**
     * Takes no parameters, so the server answers for the user the request is made as.
     */
    @GET("/android/studyroom/home")
    vre<BaseRsp<HomeBean>> home();

    @GET("/android/studyroom/message/new")
    vre<BaseRsp<Boolean>> roomNewMessage();

    /**
     * Paged list: each call returns one page, and the caller passes the page number to fetch the
     * next.
     */
    @GET("/android/studyroom/records")
    vre<BaseRsp<List<StudyRecordBean>>> records(@Query("page") int page);

    @GET("/android/studyroom/floors")
    vre<BaseRsp<List<FloorBean>>> getFloors(@Query("examDirect") int examDirect);

    @GET("/android/studyroom/floor/rooms")
    vre<BaseRsp<List<FloorRoomBean>>> getFloorRooms(@Query("floorId") long floorId);

    /**
     * Retrofit writes the boolean as the text true or false; the page number pages the list the
     * same way records does.
     */
    @GET("/android/studyroom/messages")
    vre<BaseRsp<MessageListBean>> getMessages(@Query("send") boolean send, @Query("page") int page);

    @GET("/android/studyroom/user")
    vre<BaseRsp<UserInfoBean>> getUserInfo();

    /**
     * The switch is sent as an int, not as a boolean.
     */
    @POST("/android/studyroom/message/switch")
    vre<BaseRsp<JsonElement>> updateMessageSwitch(@Query("msgSwitch") int msgSwitch);

    @POST("/android/studyroom/user/sex")
    vre<BaseRsp<JsonElement>> updateSex(@Query("sex") int sex);

    @GET("/android/studyroom/room")
    vre<BaseRsp<RoomBean>> getRoom(@Query("roomId") long roomId);

    /**
     * Sends no seat id, unlike occupySeat, which names the seat to take.
     */
    @POST("/android/studyroom/seat/quick")
    vre<BaseRsp<QuickJoinBean>> quickJoin(@Query("roomId") long roomId, @Query("sex") int sex);

    @POST("/android/studyroom/seat/occupy")
    vre<BaseRsp<JoinBean>> occupySeat(@Query("roomId") long roomId, @Query("seatId") long seatId, @Query("sex") int sex);

    @POST("/android/studyroom/seat/leave")
    vre<BaseRsp<JoinBean>> leaveSeat(@Query("roomId") long roomId, @Query("seatId") long seatId);

    @GET("/android/studyroom/keypoints")
    vre<BaseRsp<List<KeypointBean>>> getKeypoints(@Query("prefix") String prefix, @Query("quizId") int quizId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null prefix or keyPoint is
     * simply not sent; duration and sex, being primitives, are always sent.
     */
    @POST("/android/studyroom/study/start")
    vre<BaseRsp<StudyStateBean>> startStudy(@Query("roomId") long roomId, @Query("seatId") long seatId, @Query("prefix") String prefix,
                                            @Query("keyPoint") String keyPoint, @Query("duration") long duration, @Query("sex") int sex);

    @POST("/android/studyroom/study/phone")
    vre<BaseRsp<StudyStateBean>> playPhone(@Query("roomId") long roomId, @Query("seatId") long seatId);

    @POST("/android/studyroom/study/rest")
    vre<BaseRsp<StudyStateBean>> rest(@Query("roomId") long roomId, @Query("seatId") long seatId);

    @POST("/android/studyroom/study/resume")
    vre<BaseRsp<StudyStateBean>> resumeStudy(@Query("roomId") long roomId, @Query("seatId") long seatId);

    /**
     * The only pause-type call that sends a duration; playPhone, rest and resumeStudy send only
     * the seat.
     */
    @POST("/android/studyroom/study/pause")
    vre<BaseRsp<StudyStateBean>> pause(@Query("roomId") long roomId, @Query("seatId") long seatId, @Query("duration") long duration);

    @POST("/android/studyroom/study/end")
    vre<BaseRsp<StudyEndBean>> endStudy(@Query("roomId") long roomId, @Query("seatId") long seatId);

    /** Taps (type 2) or sends a note (type 1) to a seat; the reply is how many are left today. */
    @POST("/android/studyroom/action")
    vre<BaseRsp<JsonElement>> sendAction(@Query("type") int type, @Query("roomId") long roomId, @Query("seatId") long seatId,
                                         @Query("data") String data);

    /**
     * The base URL is the main host with a trailing slash added.
     */
    static ZJStudyRoomApis ins() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJStudyRoomApis.class);
    }
}
