package com.vallenix.android.module.zhaojiao.kpxx.widget;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;

import unnamed.BooleanMap;
import unnamed.Observable;

/**
 * The share dialog of the keypoint cards: the channels given, and the picture to share made by
 * {@link #getShareInfo(int)} for the channel picked.
 */
public abstract class CardShareDialog extends ShareDialog {

    public CardShareDialog(Activity activity, DialogManager dialogManager, BooleanMap choiceMap, int[] shareTypes) {
        this(activity, dialogManager, shareTypes, new CardShareDialog[1]);
    }

    private CardShareDialog(Activity activity, DialogManager dialogManager, int[] shareTypes, CardShareDialog[] self) {
        super(activity, dialogManager, channel -> () -> self[0].getShareInfo(channel).c(), shareTypes);
        self[0] = this;
    }

    public abstract Observable<ShareInfo> getShareInfo(int channel);

    public void show() {
        show(true);
    }
}
