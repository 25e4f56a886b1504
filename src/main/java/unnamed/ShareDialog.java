/*
 * Adapts the library share dialog so that a subclass supplies each channel's ShareInfo through
 * createShareInfo. The lambda given to the parent calls it and takes the result with c().
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareInfo;

/**
 * The share dialog whose subclass makes each channel's ShareInfo as a stream.
 */
public abstract class ShareDialog extends com.vallenix.android.module.share.ShareDialog {

    public ShareDialog(Activity activity, DialogManager dialogManager, Object unused, int[] channels) {
        this(activity, dialogManager, channels, new ShareDialog[1]);
    }

    private ShareDialog(Activity activity, DialogManager dialogManager, int[] channels, ShareDialog[] self) {
        // this cannot be used before super returns, so a one-slot array carries the instance. It
        // is filled right after super, and the lambda reads it when run.
        super(activity, dialogManager, channel -> () -> self[0].createShareInfo(channel).c(), channels);
        self[0] = this;
    }

    public abstract Observable<ShareInfo> createShareInfo(int type);
}
