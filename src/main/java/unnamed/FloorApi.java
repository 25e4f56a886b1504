package unnamed;

/**
 * The study room service, {@link ZJStudyRoomApis}.
 */
public class FloorApi {

    public static ZJStudyRoomApis api() {
        return ZJStudyRoomApis.ins();
    }
}
