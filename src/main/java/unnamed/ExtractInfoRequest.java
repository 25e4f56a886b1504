package unnamed;

/**
 * The user's marks on an episode (see EpisodeExtractInfoApi).
 */
public class ExtractInfoRequest extends EpisodeExtractInfoApi {

    public ExtractInfoRequest(int lectureId, int episodeId) {
        super(lectureId, episodeId);
    }
}
