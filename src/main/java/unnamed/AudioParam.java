package unnamed;

import com.vallenix.android.business.moment.bean.Audio;

/**
 * What the article audio player plays: an article's audio with the article, its list score and
 * its column.
 */
public class AudioParam {
    public final Audio audioInfo;
    public final long score;
    public final long articleId;
    public final long sourceId;

    public AudioParam(Audio audioInfo, long score, long articleId, long sourceId) {
        this.audioInfo = audioInfo;
        this.score = score;
        this.articleId = articleId;
        this.sourceId = sourceId;
    }
}
