package unnamed;

import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;

/**
 * Once the paper type is chosen, goes on with the delivery of the gift (address or logistics).
 */
public class DeliveryGiftCallback implements GiftDialog.Callback {

    private final GroupBuyHomeActivity activity;
    private final int status;

    public DeliveryGiftCallback(GroupBuyHomeActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onGiftSelected(int courseId) {
        activity.handleDeliveryAction(status);
    }
}
