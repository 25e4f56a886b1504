/*
 * One shared factory builds each engine from the params' episode id, episode meta and course
 * prefix.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.truman.engine.ReplayEngine;

/**
 * Makes the replay engine of an episode.
 */
public class ReplayEngineFactory {
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static final ReplayEngineFactory instance = new ReplayEngineFactory();

    public static ReplayEngineFactory getInstance() {
        return instance;
    }

    public ReplayEngine create(Context context, String clientName, String clientVersion, int flags, ReplayEngineParams params) {
        return new ReplayEngine(params.episodeId, params.episodeMeta, params.kePrefix);
    }
}
