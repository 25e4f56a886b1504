package unnamed;

/**
 * A page of a lecture's episodes.
 */
public class LectureEpisodeListApi extends EpisodeListApi {

    public LectureEpisodeListApi(int lectureId, int type, int offset, int count) {
        super("/lectures/" + lectureId + "/episodes", type, offset, count);
    }
}
