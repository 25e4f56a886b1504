package unnamed;

import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;

/**
 * Once the paper type is chosen, claims the gift's course.
 */
public class ClaimGiftCallback implements GiftDialog.Callback {

    private final GroupBuyHomeActivity activity;

    public ClaimGiftCallback(GroupBuyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftSelected(int courseId) {
        activity.onClaimClick();
    }
}
