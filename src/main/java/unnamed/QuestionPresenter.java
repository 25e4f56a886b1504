package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.ReplayMicPresenter;

/**
 * The replay's right panel with its chat: shown in landscape beside the video; its first view is
 * where the player's tips point.
 */
public class QuestionPresenter implements OrientationListener {
    private final ViewGroup rightPanel;
    private final ViewGroup chatPanel;

    public QuestionPresenter(Episode episode, PlayerStatusListener playerState, MessagePresenter messagePresenter,
                             ReplayMicPresenter micPresenter, ViewGroup rightPanel, ViewGroup chatPanel,
                             MessageListener messageListener, ActivityListener activityListener) {
        this.rightPanel = rightPanel;
        this.chatPanel = chatPanel;
    }

    /**
     * The panel's first view, when it has one on the screen.
     */
    public View getAnchorView() {
        return rightPanel.getChildCount() > 0 && rightPanel.isShown() ? rightPanel.getChildAt(0) : null;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int visibility = ViewUtils.isLandscape(orientation) ? View.VISIBLE : View.GONE;
        rightPanel.setVisibility(visibility);
        chatPanel.setVisibility(visibility);
    }
}
