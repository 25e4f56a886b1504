/*
 * Shows the share dialog for a finished challenge's picture. The channel callback ignores the
 * chosen channel and hands back the same ShareInfo each time.
 */
package unnamed;

import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.zjchallenge.user.ChallengeDetailActivity;

/**
 * Offers a finished challenge's share picture in the share dialog.
 */
public class ChallengeSuccessConsumer implements xse<ShareInfo> {
    private final ChallengeDetailActivity activity;

    public ChallengeSuccessConsumer(ChallengeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ShareInfo info) {
        new ShareDialog(activity, activity.getDialogManager(), channel -> () -> info, new int[]{5, 0, 1}).show(false);
    }
}
