package unnamed;

import com.vallenix.android.truman.common.data.EpisodeMeta;

/**
 * What a replay engine is made for: the course, the lecture, the episode, the version of its
 * replay data, and its media meta.
 */
public class ReplayEngineParams {
    public final String kePrefix;
    public final long lectureId;
    public final long episodeId;
    public final int dataVersion;
    public final int bizType;
    public final long bizId;
    public final EpisodeMeta episodeMeta;

    public ReplayEngineParams(String kePrefix, long lectureId, long episodeId, int dataVersion, int bizType, long bizId,
                              EpisodeMeta episodeMeta) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
        this.episodeId = episodeId;
        this.dataVersion = dataVersion;
        this.bizType = bizType;
        this.bizId = bizId;
        this.episodeMeta = episodeMeta;
    }
}
