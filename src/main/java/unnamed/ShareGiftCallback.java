package unnamed;

import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;

/**
 * Once the paper type is chosen, opens the papers of the gift.
 */
public class ShareGiftCallback implements GiftDialog.Callback {

    private final GroupBuyHomeActivity activity;

    public ShareGiftCallback(GroupBuyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftSelected(int courseId) {
        activity.openCourse();
    }
}
