package unnamed;

/**
 * The study room service, {@link ZJStudyRoomApis}.
 */
public class RoomApi {

    public static ZJStudyRoomApis get() {
        return ZJStudyRoomApis.ins();
    }
}
