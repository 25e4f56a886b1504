/*
 * Builds a ShareInfo whose image is the certificate picture that ChallengeSuccessShareView draws
 * from the detail activity's summary, task short name and QR code URL. It emits that one value,
 * then completes.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.zjchallenge.user.ChallengeDetailActivity;
import com.vallenix.android.zjchallenge.widget.ChallengeSuccessShareView;

/**
 * Makes the share picture of a finished challenge (its certificate) from the detail screen's summary.
 */
public class ChallengeSuccessCallable implements xre<ShareInfo> {
    private final ChallengeDetailActivity activity;

    public ChallengeSuccessCallable(ChallengeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(wre<ShareInfo> emitter) {
        ShareInfo info = new ShareInfo();
        // A task detail that has not loaded yet gives an empty short name instead of a null
        // dereference.
        info.setImageUrl(ChallengeSuccessShareView.createShareImage(activity, activity.summary,
                activity.taskDetail == null ? "" : activity.taskDetail.shortName, activity.qrCodeUrl));
        emitter.onNext(info);
        emitter.onComplete();
    }
}
