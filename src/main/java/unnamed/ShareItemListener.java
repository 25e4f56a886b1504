package unnamed;

import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Hands a share dialog's channel the ShareInfo made beforehand.
 */
public class ShareItemListener implements ShareDialog.ShareInfoSource {
    private final ShareInfo shareInfo;

    public ShareItemListener(Object owner, ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public ShareInfo get() {
        return shareInfo;
    }
}
