package unnamed;

/**
 * A page of a lecture's episodes that carry a tag.
 */
public class TagEpisodeRequest extends EpisodeListApi {

    public TagEpisodeRequest(int lectureId, int tagId, int tagVirtualId, int type, int offset, int count) {
        super("/lectures/" + lectureId + "/tags/" + tagId + "/episodes?virtualTagId=" + tagVirtualId, type, offset, count);
    }
}
