package unnamed;

/**
 * A page of an episode list (see HttpTask).
 */
public class EpisodeListApi extends ListApi {

    public EpisodeListApi(String path, int type, int offset, int count) {
        super(path, type, offset, count);
    }
}
