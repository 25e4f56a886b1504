/*
 * Wraps one GetEpisodeApi request: call sends it, and its callbacks map the reply onto onSuccess
 * or onFailed. The cancelled flag is checked in each callback, so after cancel neither is called.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.api.GetEpisodeApi;
import com.vallenix.truman.data.Episode;

/**
 * Loads an episode for the player screen: onSuccess with it, or onFailed with the server's message
 * and code; nothing after cancel.
 */
public abstract class EpisodeTask {
    private final int episodeId;
    /**
     * Volatile so that a cancel made on another thread is seen by the thread running the
     * callbacks.
     */
    private volatile boolean cancelled;

    public EpisodeTask(int updateInterval, int episodeId, String from) {
        this.episodeId = episodeId;
    }

    protected abstract void onSuccess(Episode result);

    protected abstract void onFailed(String msg, long code);

    public void cancel() {
        cancelled = true;
    }

    public void call(FbActivity activity) {
        new GetEpisodeApi(episodeId) {
            @Override
            protected void onSuccess(Object result) {
                GetEpisodeApi.ApiResult episode = (GetEpisodeApi.ApiResult) result;
                if (cancelled) {
                    return;
                }
                if (episode == null || episode.getEpisode() == null) {
                    // With no reply, the message is null and the code is -1; with a reply but no
                    // episode, the server's message and code are passed on.
                    onFailed(episode == null ? null : episode.getMsg(), episode == null ? -1 : episode.getCode());
                } else {
                    handle(episode.getEpisode());
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                // The parent's failure handling still runs after cancel; only this class's
                // onFailed is skipped.
                super.onFailure(e);
                if (!cancelled) {
                    onFailed(e.getMessage(), -1);
                }
            }
        }.call(activity);
    }

    /**
     * Hands the loaded episode on; PlayTask takes its ticket instead.
     */
    void handle(Episode episode) {
        onSuccess(episode);
    }
}
