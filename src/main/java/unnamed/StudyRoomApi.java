package unnamed;

/**
 * The study room service, {@link ZJStudyRoomApis}.
 */
public class StudyRoomApi {

    public static ZJStudyRoomApis getInstance() {
        return ZJStudyRoomApis.ins();
    }
}
