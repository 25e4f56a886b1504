/*
 * Builds the view for a question's demonstration answer from its MediaMeta. With no meta or URL
 * there is no view. Without payment it is a blue text line that opens the membership page.
 * Otherwise it is a video player 190 dp tall inside a frame. pause forwards to the player if one
 * was built, and visible does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.question.common.render.MemberGroupRender;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

/**
 * The demonstration answer (示范作答) of a question: its video for members, else a line that
 * leads to the membership page.
 */
public class SfzdRender extends SolutionItemRender implements RenderItem {
    private final Activity activity;
    public final Episode episode;
    private final MediaMeta meta;
    public final int sourceType;
    private final boolean paid;
    private final String memberKey;
    public FbVideoPlayerView playerView;

    public SfzdRender(Activity activity, PageContext pageContext, Episode episode, MediaMeta meta, int sourceType, boolean paid, String memberKey) {
        this.activity = activity;
        this.episode = episode;
        this.meta = meta;
        this.sourceType = sourceType;
        this.paid = paid;
        this.memberKey = memberKey;
    }

    @Override
    protected View createView() {
        // Null means this item shows nothing at all, whether the meta is missing or only its URL
        // is.
        if (meta == null || meta.getUrl() == null) {
            return null;
        }
        if (!paid) {
            TextView lock = new TextView(activity);
            lock.setText("开通会员观看示范作答");
            lock.setTextColor(0xFF3C7CFC);
            // memberKey is handed to the membership page exactly as this item received it.
            lock.setOnClickListener(v -> MemberGroupRender.openMemberPage(activity, memberKey));
            return lock;
        }
        FrameLayout frame = new FrameLayout(activity);
        // playerView is assigned only on this paid path, so pause has to check it for null.
        playerView = new FbVideoPlayerView(activity);
        playerView.setVideo("", meta.getUrl(), null);
        frame.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp(190)));
        return frame;
    }

    @Override
    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void visible() {
    }
}
