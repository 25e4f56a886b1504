package unnamed;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;

/**
 * Hands the replay's chat messages of an episode to its message presenter.
 */
public class MessageListener {
    public final MessagePresenter messagePresenter;
    public final Episode episode;

    public MessageListener(FbActivity activity, MessagePresenter messagePresenter, Episode episode) {
        this.messagePresenter = messagePresenter;
        this.episode = episode;
    }
}
