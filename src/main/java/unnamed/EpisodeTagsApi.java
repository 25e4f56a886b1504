package unnamed;

/**
 * The tags of one episode of a lecture (see LectureTagsApi).
 */
public class EpisodeTagsApi extends LectureTagsApi {

    public EpisodeTagsApi(int lectureId, int episodeId) {
        super(ApiUrl.HOST + "/lectures/" + lectureId + "/episodes/" + episodeId + "/tags");
    }
}
