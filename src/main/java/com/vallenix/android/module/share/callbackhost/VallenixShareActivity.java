package com.vallenix.android.module.share.callbackhost;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares the ShareInfo it is started with (extra named after ShareInfo's class) to the channel
 * the user picks, for pages that share from outside a screen of their own.
 */
public class VallenixShareActivity extends FbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareInfo info = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        new ShareDialog(this, getDialogManager(), channel -> () -> info, new int[]{0, 1, 2, 3, 4, 5}).show(true);
    }
}
