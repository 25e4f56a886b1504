/*
 * Supplies share content for a card share dialog on the practice screen: for the chosen share type
 * it builds a share image from the pass's recite book, the QR code URL and a type value, and emits
 * it as ShareInfo. The constructor hands the dialog settings to CardShareDialog and keeps the
 * activity, pass and share values; nothing is computed until an Observable from getShareInfo is
 * subscribed.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardPassBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.CardShareBean;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookBrief;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardShareDialog;
import com.vallenix.android.module.zhaojiao.kpxx.widget.CardShareView;

import unnamed.BooleanMap;
import unnamed.EventTracker;
import unnamed.Observable;
import unnamed.ObservableEmitter;
import unnamed.ObservableOnSubscribe;
import unnamed.ShareLogger;

public class ShareDialog2 extends CardShareDialog {
    private final CardPractiseActivity practiseActivity;
    private final CardPassBean passBean;
    private final String qrCodeUrl;
    private final int type;

    public ShareDialog2(CardPractiseActivity activity, Activity context, DialogManager dialogManager, BooleanMap choiceMap, int[] shareType, CardPassBean passBean, String qrCodeUrl, int type) {
        super(context, dialogManager, choiceMap, shareType);
        this.practiseActivity = activity;
        this.passBean = passBean;
        this.qrCodeUrl = qrCodeUrl;
        this.type = type;

    }


    @Override
    public Observable<ShareInfo> getShareInfo(int shareType) {
        return Observable.create(new ShareSubscriber(this, shareType));
    }

    class ShareSubscriber implements ObservableOnSubscribe<ShareInfo> {
        private final ShareDialog2 shareDialog;
        private final int shareType;

        ShareSubscriber(ShareDialog2 shareDialog, int shareType) {
            this.shareDialog = shareDialog;
            this.shareType = shareType;
        }

        @Override
        public void subscribe(ObservableEmitter<ShareInfo> emitter) throws Exception {
            EventTracker.trackEvent(60010322L, "分享方式", ShareHelper.shareTypeNames.get(shareType));
            CardShareBean bean = new CardShareBean();
            // Without a recite book, title, course count, person count and cover stay at
            // CardShareBean's defaults, while the QR code URL and type are still set.
            ReciteBookBrief reciteBook = passBean.reciteBook;
            if (reciteBook != null) {
                bean.title = reciteBook.title;
                bean.courseNums = reciteBook.pageCount;
                bean.persons = reciteBook.reciteCount;
                bean.coverUrl = reciteBook.banner;
            }
            // shareDialog is the same instance as the enclosing dialog, passed in by getShareInfo,
            // so these reads match the outer fields.
            bean.qrCodeUrl = shareDialog.qrCodeUrl;
            bean.type = shareDialog.type;
            ShareInfo shareInfo = new ShareInfo();
            // The image is built on whatever thread the subscription runs on, using the practice
            // activity rather than the context given to the superclass.
            shareInfo.setImageUrl(CardShareView.saveShareImage(practiseActivity, bean));
            emitter.onNext(shareInfo);
            ShareLogger.log(1009);
        }
    }
}
