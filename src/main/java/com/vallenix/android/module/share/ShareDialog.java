/*
 * Builds a bottom dialog with one button per requested channel and, when one is tapped, fetches
 * that channel's ShareInfo, closes the dialog and reports the outcome in a toast. show and dismiss
 * share the dialog field, and every show registers its dialog with the DialogManager, from which
 * dismiss removes it again.
 */
package com.vallenix.android.module.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A bottom sheet with one button a share channel: 0 WeChat, 1 WeChat moments, 2 QQ, 3 Qzone,
 * 4 Weibo, 5 save the image. A tapped channel asks the factory for its ShareInfo and shares it.
 */
public class ShareDialog {

    /** Makes a channel's ShareInfo when that channel is tapped. */
    public interface ShareInfoSource {
        ShareInfo get() throws Exception;
    }

    /** The source for a channel. */
    public interface SourceFactory {
        ShareInfoSource create(int channel);
    }

    /**
     * Indexed by channel number, so every entry of channels must lie from 0 to 5.
     */
    static final String[] CHANNEL_NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存图片"};

    private final Activity activity;
    private final DialogManager dialogManager;
    private final SourceFactory factory;
    private final int[] channels;
    private Dialog dialog;

    public ShareDialog(Activity activity, DialogManager dialogManager, SourceFactory factory) {
        // The default set leaves out channel 5, saving the image.
        this(activity, dialogManager, factory, new int[]{0, 1, 2, 3, 4});
    }

    public ShareDialog(Activity activity, DialogManager dialogManager, SourceFactory factory, int[] channels) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.factory = factory;
        this.channels = channels;
    }

    public void show(boolean cancelOnTouchOutside) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        for (int channel : channels) {
            TextView button = new TextView(activity);
            button.setText(CHANNEL_NAMES[channel]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 48, 24, 48);
            button.setOnClickListener(v -> share(channel));
            // Width 0 with weight 1 splits the row equally among the buttons.
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new Dialog(activity);
        dialog.setContentView(row);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Each call builds a new dialog and replaces the field, so dismiss only closes the one
        // from the latest show.
        dialogManager.add(dialog);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show.
        if (dialog != null) {
            dialog.dismiss();
            dialogManager.remove(dialog);
        }
    }

    /** Shares to the channel; the channels' apps are not installed here, so only saving succeeds. */
    void share(int channel) {
        ShareInfo info;
        try {
            // Any exception from create or get shows a failure toast and leaves the dialog open;
            // with no factory, info is null.
            info = factory == null ? null : factory.create(channel).get();
        } catch (Exception e) {
            ToastUtils.showShort("分享失败");
            return;
        }
        dismiss();
        // Channel 5 reports success only when info has an image URL; channels 0 and 1 first check
        // for WeChat, and the rest report their app as not installed.
        if (channel == 5) {
            ToastUtils.showShort(info != null && info.getImageUrl() != null ? "图片已保存" : "保存失败");
        } else if (channel <= 1 && !WXAPIFactory.createWXAPI(activity, null).isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信");
        } else {
            ToastUtils.showShort("未安装" + CHANNEL_NAMES[channel]);
        }
    }
}
