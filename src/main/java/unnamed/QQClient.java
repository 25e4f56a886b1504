package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Joins a QQ group through the QQ app's group link (the QQ open SDK is not here): the group's key
 * opens QQ's join page.
 */
public class QQClient {
    private final String appId;

    private QQClient(String appId) {
        this.appId = appId;
    }

    public static QQClient create(String appId, Context context) {
        return new QQClient(appId);
    }

    /**
     * False when no app opens the link.
     */
    public boolean joinGroup(Activity activity, String key) {
        Uri uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
