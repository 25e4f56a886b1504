/*
 * Builds and shows a share card for a challenge summary, and opens a challenge detail page by
 * route. shareSummary requests the summary and a QR code, and one combiner receives both responses
 * and copies the QR code's codeUrl into the summary. The observer dismisses the progress dialog in
 * onFinish. On success it renders a share image from the summary data and the nickname, sets it as
 * a ShareInfo's image URL and offers it through a ShareDialog. openDetail only formats a path and
 * hands it to the Router.
 */
package com.vallenix.android.zjchallenge;

import android.content.Context;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.vallenix.android.zjchallenge.widget.CheckSuccessShareView;

import unnamed.ShareApiManager;
import unnamed.Router;
import unnamed.ChallengeService;
import unnamed.ShareItemListener;
import unnamed.eye;
import unnamed.jse;
import unnamed.tse;
import unnamed.vre;
import unnamed.wre;
import unnamed.xre;
import unnamed.xse;

public class ZJChallengeUtil {

    public static void shareSummary(final FbActivity activity, String token, long shareKey, final String nickname) {
        vre.X0(ChallengeService.getApi().getShareSummary(token, shareKey), ShareApiManager.getApi().getQrCode(8, 0L), new tse<BaseRsp<SummaryBean>, BaseRsp<QrCodeBean>, BaseRsp<SummaryBean>>() {

            // Attach the QR code address to the summary before building the share image
            @Override
            public BaseRsp<SummaryBean> apply(BaseRsp<SummaryBean> summaryBeanBaseRsp, BaseRsp<QrCodeBean> qrCodeBeanBaseRsp) throws Exception {
                // Both data objects must be present for the copy; if either is null, the summary
                // response passes through unchanged, and the image is built with whatever qrUrl
                // the summary already held.
                if (summaryBeanBaseRsp.getData() != null &&
                        qrCodeBeanBaseRsp.getData() != null) {
                    summaryBeanBaseRsp.getData().qrUrl = qrCodeBeanBaseRsp.getData().codeUrl;
                }
                return summaryBeanBaseRsp;
            }
        })
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> activity.getDialogManager().showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<SummaryBean>>(activity) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(final BaseRsp<SummaryBean> rsp) {
                        vre.w(new xre<ShareInfo>() {
                            @Override
                            public void a(wre<ShareInfo> emitter) throws Exception {
                                ShareInfo shareInfo = new ShareInfo();
                                // The summary data is passed as received, so a response without
                                // data reaches the renderer as null.
                                shareInfo.setImageUrl(CheckSuccessShareView.createShareImage(activity, rsp.getData(), nickname));
                                emitter.onNext(shareInfo);
                            }
                        }).C0(eye.b())
                                .j0(jse.a())
                                .x0(new xse<ShareInfo>() {
                                    @Override
                                    public void accept(final ShareInfo shareInfo) throws Exception {
                                        // The factory ignores shareType, so each share item gets a
                                        // ShareItemListener built from this observer and the same
                                        // shareInfo.
                                        final ShareDialog dialog = new ShareDialog(activity, activity.getDialogManager(),
                                                shareType -> new ShareItemListener(this, shareInfo), new int[]{1});

                                        dialog.show(false);
                                    }
                                });
                    }
                });
    }

    public static void openDetail(Context context, long taskId) {
        // taskId is formatted with %s, so 42 yields "/zjchallenge/detail/42".
        String url = String.format("/zjchallenge/detail/%s", taskId);
        Router.getInstance().open(context, url);
    }
}
