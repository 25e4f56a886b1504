/*
 * A panel that shows a QQ group number and a join button. A click logs an analytics event and
 * checks five QQ package names on the device. If none is present, it shows a toast and stops.
 * Otherwise it asks QQClient to join the group, using the values from getHostActivity and
 * getGroupKey.
 */
package com.vallenix.android.uni.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.QQClient;
import unnamed.ToastUtil;

public class EpisodeJoinQQGroupView extends FbLinearLayout {

    @ViewId(R.id.btn_join_qq_group_help)
    Button joinQQGroupHelpBtn;

    @ViewId(R.id.btn_join_qq_group)
    TextView joinQQGroupBtn;

    @ViewId(R.id.qq_group_number)
    TextView qqGroupNumberText;

    /**
     * Recomputed on every click, so an install or uninstall between clicks is picked up.
     */
    boolean mobileQqInstalled;
    boolean qqLiteInstalled;
    boolean mobileQqiInstalled;
    boolean miniHdQqInstalled;
    boolean kddiQqInstalled;

    private Activity getHostActivity() {
        return null;
    }

    private String getGroupKey() {
        return null;
    }

    @Override
    protected final void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.initLayout(context, layoutInflater, attrs);
        layoutInflater.inflate(R.layout.episode_area_join_qq_group, this, true);
        Injector.inject(this, this);

        joinQQGroupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "fb_lecture_join_qq_group");
                // 如果没有安装手Q，提示
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // present, which marks that client as absent.
                    context.getPackageManager().getApplicationInfo(
                            "com.tencent.mobileqq",
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    mobileQqInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    mobileQqInstalled = false;
                }
                try {
                    context.getPackageManager().getApplicationInfo(
                            "com.tencent.qqlite",
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    qqLiteInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    qqLiteInstalled = false;
                }
                try {
                    context.getPackageManager().getApplicationInfo(
                            "com.tencent.mobileqqi",
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    mobileQqiInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    mobileQqiInstalled = false;
                }
                try {
                    context.getPackageManager().getApplicationInfo(
                            "com.tencent.minihd.qq",
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    miniHdQqInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    miniHdQqInstalled = false;
                }
                try {
                    context.getPackageManager().getApplicationInfo(
                            "com.tencent.qq.kddi",
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    kddiQqInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    kddiQqInstalled = false;
                }
                // Any one of the five clients is enough to continue.
                if (!mobileQqInstalled && !qqLiteInstalled && !mobileQqiInstalled
                        && !miniHdQqInstalled && !kddiQqInstalled) {
                    ToastUtil.showToast(getContext().getString(R.string.episode_qq_not_installed));
                    return;
                }
                QQClient.create(
                        "YOUR_TENCENT_APP_ID", context).joinGroup(getHostActivity(), getGroupKey());
            }
        });

    }

    protected EpisodeJoinQQGroupView() {
        super(null);
    }

    public EpisodeJoinQQGroupView(Context context) {
        super(context);
    }

    public EpisodeJoinQQGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The number is appended straight after the label string, with no separator added. A null
     * number would append the text "null".
     */
    public void setQQGroupNumber(String qqNumber) {
        qqGroupNumberText.setText(getResources()
                .getString(R.string.episode_qq_group_number) + qqNumber);
    }
}
