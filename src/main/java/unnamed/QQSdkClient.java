package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the QQ app to join a group by the group's key (an intent QQ answers); without QQ it only
 * logs.
 */
public class QQSdkClient {
    private final String appId;

    private QQSdkClient(String appId) {
        this.appId = appId;
    }

    public static QQSdkClient create(String appId, Activity activity) {
        return new QQSdkClient(appId);
    }

    public void joinGroup(Activity activity, String groupKey) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&uin="
                + Uri.encode(groupKey) + "&app_id=" + Uri.encode(appId)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.logError("QQSdkClient", e);
        }
    }
}
