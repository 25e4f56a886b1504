/*
 * Wraps an EpisodeTask, hooking its handle step to take the ticket from the loaded episode and
 * report either the ticket or a failure to the subclass; call and cancel pass straight through.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.data.Ticket;

/**
 * Gets the ticket that lets the player enter an episode's room (it comes with the episode): onFailed
 * when the server gives none.
 */
public abstract class PlayTask {
    private final EpisodeTask task;

    public PlayTask(int episodeId) {
        task = new EpisodeTask(0, episodeId, null) {
            // Empty, as the ticket is reported from handle instead.
            @Override
            protected void onSuccess(Episode result) {
            }

            @Override
            protected void onFailed(String msg, long code) {
                PlayTask.this.onFailed(msg, code);
            }

            @Override
            void handle(Episode episode) {
                if (episode.getTicket() == null) {
                    // A missing ticket fails with code -1 through the same onFailed path as a
                    // server error.
                    onFailed("no ticket", -1);
                } else {
                    PlayTask.this.onSuccess(episode.getTicket());
                }
            }
        };
    }

    protected abstract void onSuccess(Ticket ticket);

    protected abstract void onFailed(String msg, long code);

    public void cancel() {
        task.cancel();
    }

    public void call(FbActivity activity) {
        task.call(activity);
    }
}
