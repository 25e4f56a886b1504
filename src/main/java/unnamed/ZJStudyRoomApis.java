package unnamed;

import com.google.gson.JsonElement;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.HomeBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.MessageListBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.StudyRecordBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.UserInfoBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The study room service: the home scene, floors and their rooms, study records and the
 * messages between studying users, on the main API host.
 */
public interface ZJStudyRoomApis {

    @GET("/android/studyroom/home")
    vre<BaseRsp<HomeBean>> home();

    @GET("/android/studyroom/message/new")
    vre<BaseRsp<Boolean>> roomNewMessage();

    @GET("/android/studyroom/records")
    vre<BaseRsp<List<StudyRecordBean>>> records(@Query("page") int page);

    @GET("/android/studyroom/floors")
    vre<BaseRsp<List<FloorBean>>> getFloors(@Query("examDirect") int examDirect);

    @GET("/android/studyroom/floor/rooms")
    vre<BaseRsp<List<FloorRoomBean>>> getFloorRooms(@Query("floorId") long floorId);

    @GET("/android/studyroom/messages")
    vre<BaseRsp<MessageListBean>> getMessages(@Query("send") boolean send, @Query("page") int page);

    @GET("/android/studyroom/user")
    vre<BaseRsp<UserInfoBean>> getUserInfo();

    @POST("/android/studyroom/message/switch")
    vre<BaseRsp<JsonElement>> updateMessageSwitch(@Query("msgSwitch") int msgSwitch);

    static ZJStudyRoomApis ins() {
        return ApiServiceFactory.getInstance().create(ApiHostProvider.getHost() + "/", ZJStudyRoomApis.class);
    }
}
