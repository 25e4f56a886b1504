package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.UniApplication;

/**
 * Asks again for the privacy consent from a screen that needs it (the privacy dialog of the start):
 * agreeing records it, starts the services that wait for it and tells the screens
 * ("privacy.agreed"); refusing leaves the screen as it is, or closes it when finishOnRefuse.
 */
public class PrivacyPrompt {

    public static void show(FbActivity activity, boolean finishOnRefuse) {
        new PrivacyDialog(activity, activity.getDialogManager(), agree -> {
            if (agree) {
                UniApplication.initAfterPrivacy(activity.getApplication());
                BroadcastHelper.send("privacy.agreed");
            } else if (finishOnRefuse) {
                activity.finish();
            }
        }).show();
    }
}
