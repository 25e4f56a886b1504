/*
 * Static helpers for the group-buy screens: colored countdown text built from span pieces,
 * fetching materials before opening the paper list, following links, opening the shipping address
 * page and sharing a generated poster. Navigation goes through the RouterNavigator singleton with
 * route paths and named params. openPaperList pairs a progress dialog with its dismissal in
 * onFinish, and shareGroupBuy opens the share dialog only after PinTuanShareView has produced the
 * poster image.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeData;
import com.vallenix.android.module.zhaojiao.zjpintuan.paper.PaperListData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Consumer3;
import unnamed.GroupBuyShareAction;
import unnamed.ListUtils;
import unnamed.RouterNavigator;
import unnamed.UrlBuilder;

public class GroupBuyUtil {
    /**
     * Appends str and attaches every given span over exactly the appended range;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from growing the span, so each piece keeps its
     * own styling. A null or empty spans array just appends the text.
     */
    public static void appendSpans(SpannableStringBuilder builder, String str, Object... spans) {
        // A null piece becomes one space so the span range still covers a character.
        if (str == null) {
            str = " ";
        }
        int start = builder.length();
        int end = start + str.length();
        builder.append(str);
        for (int i = 0; spans != null && i < spans.length; i++) {
            builder.setSpan(spans[i], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void openPaperList(FbActivity activity, int activityId, int courseId) {
        activity.getDialogManager().showProgress(activity, "");
        PintuanApis.getApi().getMaterialUrl(activityId, courseId)
                .subscribe(new ApiObserverNew<BaseRsp<PaperListData>>(activity) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        ToastUtils.showShort("领取失败");
                    }

                    @Override
                    public void onFinish() {
                        // Base finish handling runs first, then the progress dialog shown when the
                        // request started is dismissed.
                        super.onFinish();
                        activity.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<PaperListData> object) {
                        // Missing data or an empty file list counts as a failure, so the list
                        // screen never opens with no files.
                        if (object.getData() == null || ListUtils.isEmpty(object.getData().getFileList())) {
                            ToastUtils.showShort("领取失败");
                            return;
                        }
                        RouterNavigator.getInstance()
                                .navigate(activity, new UrlBuilder.RouteRequestBuilder()
                                        .path("/group/buy/paper/list")
                                        .param("paperData", object.getData())
                                        .build());
                    }
                });
    }

    public static boolean openLink(Context context, String link) {
        if (CollectionUtils.isEmpty(link)) {
            return false;
        }
        // Any link starting with http, which includes https, opens the in-app browser route with
        // the link as its url param; anything else goes to navigateUrl. An empty link returns
        // false without navigating.
        if (link.startsWith("http")) {
            return RouterNavigator.getInstance()
                    .navigate(context, new UrlBuilder.RouteRequestBuilder()
                            .path("/browser")
                            .param("url", link)
                            .build());
        }

        return RouterNavigator.getInstance()
                .navigateUrl(context, link);
    }

    /**
     * Does nothing when shareTitle is empty. Otherwise renders the poster, and once the encoded
     * image s arrives opens a ShareDialog whose factory turns each integer it receives into a
     * GroupBuyShareAction carrying the image, share image url, description, title and link.
     */
    public static void shareGroupBuy(FbActivity activity, DialogManager dialogManager, String shareTitle, String shareUrl, String shareImgUrl, String shareDesc, List<GroupBuyHomeData.GroupUsersBean> members, String qrUrl, int needUsersCount) {
        if (TextUtils.isEmpty(shareTitle)) {
            return;
        }

        // qrUrl is the poster's background picture; the poster's QR code carries the share link.
        PinTuanShareView.createShareImage(activity, members, qrUrl, shareTitle, needUsersCount, shareUrl)
                .subscribe(new Consumer3<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        new ShareDialog(activity, dialogManager, integer -> new GroupBuyShareAction(this, integer, s, shareImgUrl, shareDesc, shareTitle, shareUrl), new int[]{0, 1}).show(false);
                    }
                });
    }

    /**
     * The param mapping matters: groupBuyId is sent as activityId, activityId as courseId and
     * setTitle as paperTitle, while shipId is used only as the request code.
     */
    public static void openShippingAddress(Context context, int groupBuyId, int activityId, String setTitle, int shipId) {
        RouterNavigator.getInstance().navigate(context, new UrlBuilder.RouteRequestBuilder()
                .path("/group/shipping/address")
                .param("activityId", groupBuyId)
                .param("courseId", activityId)
                .param("paperTitle", setTitle)
                .requestCode(shipId)
                .build());
    }

    /**
     * Formats the time left until end, both in milliseconds, as days, hours, minutes and seconds,
     * each zero-padded to two digits and colored with the same span. E.g. end - now = 90,061,000
     * gives 1 day (86,400,000), 1 hour (3,600,000), 1 minute (60,000) and 1 second, shown as
     * 01天01时01分01秒.
     */
    public static SpannableStringBuilder buildCountdownText(long now, long end) {
        // A past end time clamps to zero, so an ended activity shows all fields as 00; leftover
        // milliseconds under a second are dropped, and days above 99 print all their digits.
        long time = Math.max(end - now, 0);
        long days = time / (3600 * 24 * 1000);
        time -= days * (3600 * 24 * 1000);
        long hours = time / (3600 * 1000);
        time -= hours * (3600 * 1000);
        long minutes = time / (60 * 1000);
        time -= minutes * (60 * 1000);
        long seconds = time / (1000);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        appendSpans(ssb, "距离活动结束还有");
        appendSpans(ssb, (days <= 9 ? "0" : "") + days, new ForegroundColorSpan(0xffff5202));
        appendSpans(ssb, "天");
        appendSpans(ssb, (hours <= 9 ? "0" : "") + hours, new ForegroundColorSpan(0xffff5202));
        appendSpans(ssb, "时");
        appendSpans(ssb, (minutes <= 9 ? "0" : "") + minutes, new ForegroundColorSpan(0xffff5202));
        appendSpans(ssb, "分");
        appendSpans(ssb, (seconds <= 9 ? "0" : "") + seconds, new ForegroundColorSpan(0xffff5202));
        appendSpans(ssb, "秒");
        return ssb;
    }
}
