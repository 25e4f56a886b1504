/*
 * Shows a grid, four to a row, of the installed apps that accept an image share, limited to the
 * packages in sharePackages and ordered by that list. setupDialog queries PackageManager for
 * ACTION_SEND with an image type, filters and sorts the results, and hands them to
 * populateShareTargets, which builds one tagged cell per activity. A tap passes the choice to
 * shareHandler and then dismisses the dialog. ShareDelegate lets a caller supply four plain
 * callbacks and turn them into a ShareCallback. A non-zero width and height in the arguments give
 * the centred background panel a fixed size.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ShareCallback;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;
import unnamed.UiDimens;

public class ShareDialogFragment extends FbDialogFragment {
    @ViewId(R.id.container_bg)
    private View bgContainer;
    @ViewId(R.id.divider)
    private View divider;
    @ViewId(R.id.text_title)
    private TextView titleView;
    @ViewId(R.id.container_activities)
    private ViewGroup activityContainer;
    /**
     * This is both a whitelist and a ranking: an app's index here is its position in the grid.
     */
    static final List<String> sharePackages = new ArrayList<String>();

    static {
        sharePackages.add("com.tencent.mm");
        sharePackages.add("com.sina.weibo");
        sharePackages.add("com.tencent.mobileqq");
        sharePackages.add("com.qzone");
        sharePackages.add("com.tencent.WBlog");
        sharePackages.add("com.renren.mobile.android");
        sharePackages.add("com.alibaba.android.babylon");
        sharePackages.add("com.android.mms");
        sharePackages.add("com.android.email");
    }

    /**
     * Activity class names to leave out even when their package is in sharePackages.
     */
    private static final Set<String> excludedActivities = new HashSet<String>();

    static {
        excludedActivities.add("com.tencent.mobileqq.activity.qfileJumpActivity");
    }

    private static final int horizontalPadding = UiDimens.horizontalPadding;
    private static final int verticalPadding = UiDimens.verticalPadding;
    private static final int iconSize = ToastUtil.dpToPx(48);

    @Override
    protected final Dialog createDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from((FbActivity) getActivity())
                .inflate(R.layout.dialog_share, null);
        // getArguments() must be non-null here. Only a non-zero height sets a fixed size; both
        // values are passed to LayoutParams as pixels, and the panel is centred in its parent.
        if (getArguments().getInt("dialog_height", 0) != 0) {
            RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                    getArguments().getInt("dialog_width", 0),
                    getArguments().getInt("dialog_height", 0));
            bgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.findViewById(R.id.container_bg).setLayoutParams(bgParams);
        }
        dialog.setContentView(view);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(final Dialog dialog) {
        super.setupDialog(dialog);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // One app may offer several matching activities, and each one that passes the filter
        // becomes its own cell.
        PackageManager pm = ((FbActivity) getActivity()).getPackageManager();
        List<ResolveInfo> returnList = pm.queryIntentActivities(intent, 0);
        List<ResolveInfo> filterList = new ArrayList<ResolveInfo>();
        for (ResolveInfo info : returnList) {
            // A listed, non-excluded activity is added once, and then the inner loop stops; an
            // excluded activity is never added.
            for (String pkg : sharePackages) {
                if (pkg.equals(info.activityInfo.packageName)) {
                    if (!excludedActivities.contains(info.activityInfo.name)) {
                        filterList.add(info);
                        break;
                    }
                }
            }
        }
        // Order by position in sharePackages
        Collections.sort(filterList, new Comparator<ResolveInfo>() {
            @Override
            public int compare(final ResolveInfo lhs, final ResolveInfo rhs) {
                // The filter keeps only listed packages, so both ranks end up between 0 and 8 and
                // the subtraction below cannot overflow.
                int lhsRank = Integer.MAX_VALUE;
                int rhsRank = Integer.MAX_VALUE;
                String pn = lhs.activityInfo.packageName;
                for (int i = 0; i < sharePackages.size(); i++) {
                    if (sharePackages.get(i).equals(pn)) {
                        lhsRank = i;
                        break;
                    }
                }
                pn = rhs.activityInfo.packageName;
                for (int i = 0; i < sharePackages.size(); i++) {
                    if (sharePackages.get(i).equals(pn)) {
                        rhsRank = i;
                        break;
                    }
                }
                // Example: index 2 against index 0 returns 2, so the index-0 package comes first;
                // activities from the same package compare equal and keep their query order,
                // because Collections.sort is stable.
                return lhsRank - rhsRank;
            }
        });
        populateShareTargets(filterList);
    }

    private void populateShareTargets(List<ResolveInfo> infos) {
        PackageManager pm = ((FbActivity) getActivity()).getPackageManager();
        activityContainer.removeAllViews();
        LinearLayout row = null;
        // Pad to full rows of four items
        int itemCount = (int) (Math.ceil(infos.size() / 4F) * 4);
        // Example: 5 targets give ceil(1.25) times 4, or 8 cells; the last 3 are blank views that
        // keep the cell widths even.
        for (int i = 0; i < itemCount; i++) {
            View current;
            if (i < infos.size()) {
                final ResolveInfo current1 = infos.get(i);
                String label = current1.loadLabel(pm).toString();
                Drawable icon = current1.loadIcon(pm);
                LinearLayout item = new LinearLayout((FbActivity) getActivity());
                item.setOrientation(LinearLayout.VERTICAL);
                ImageView iconView = new ImageView((FbActivity) getActivity());
                iconView.setImageDrawable(icon);
                item.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
                TextView labelView = new TextView((FbActivity) getActivity());
                ToastUtil.setTextSize(labelView, R.dimen.text_normal);
                ThemePlugin.getInstance().applyTextColor(labelView, R.color.text_share_dialog);
                labelView.setText(label);
                labelView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelParams.setMargins(0, UiDimens.verticalPadding, 0, 0);
                item.addView(labelView, labelParams);
                item.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                current = item;
                // The ResolveInfo is stored in the tag so that itemClickListener can read the
                // package and activity of the tapped cell.
                current.setTag(current1);
                current.setOnClickListener(itemClickListener);
            } else {
                current = new View((FbActivity) getActivity());
            }

            // The previous row is added only when the next one starts, so the final row is added
            // after the loop.
            if (i % 4 == 0) {
                if (row != null) {
                    activityContainer.addView(row, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                row = new LinearLayout((FbActivity) getActivity());
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            row.addView(current, params);
        }
        if (row != null) {
            activityContainer.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            ResolveInfo info = (ResolveInfo) v.getTag();
            ActivityInfo ai = info.activityInfo;
            // Activities of the first package in sharePackages go to the session or timeline call,
            // depending on whether the activity name contains timeline in any case; every other
            // activity passes its package and class name on.
            if (ai.packageName.equals("com.tencent.mm")) {
                boolean contact = !ai.name.toLowerCase().contains("timeline");
                if (contact) {
                    shareHandler.shareToWechatSession();
                } else {
                    shareHandler.shareToWechatTimeline();
                }
            } else {
                if (ai.packageName.equals("com.sina.weibo")) {
                    shareHandler.shareToWeibo(ai.packageName, ai.name);
                } else {
                    shareHandler.shareToApp(ai.packageName, ai.name);
                }
            }
            dismiss();
            // Runs only after dismiss has been requested.
            afterDismiss();
        }
    };

    /**
     * Must be set before the user taps a cell, because the click listener calls it directly.
     */
    public ShareCallback shareHandler;

    /**
     * The dialog's choices under the names the union exam report uses: a web page (WeChat chat), a
     * title with its link (moments), a topic text or a plain text to the app picked (snsType its
     * package, uId its activity).
     */
    public interface ShareDelegate {
        void onShareWebPage();

        void onShareTitleLink();

        void onShareTopicText(String snsType, String uId);

        void onSharePlainText(String snsType, String uId);

        /**
         * The dialog's handler that passes its choices on to this delegate.
         */
        default ShareCallback toShareCallback() {
            // Builds a new adapter on each call; it keeps a reference to this delegate, so the
            // delegate lives as long as the callback.
            return new ShareCallback() {
                @Override
                public void onShareToChat() {
                    onShareWebPage();
                }

                @Override
                public void onShareToMoments() {
                    onShareTitleLink();
                }

                @Override
                public void shareTextToWeibo(String packageName, String activityName) {
                    onShareTopicText(packageName, activityName);
                }

                @Override
                public void shareTextToWeixin(String packageName, String activityName) {
                    onSharePlainText(packageName, activityName);
                }
            };
        }
    }

    @Override
    public final void refreshTheme() {
        super.refreshTheme();
        // Themes the panel background, the divider and the title together, so all three change on
        // each refresh.
        ThemePlugin.getInstance().applyBackgroundDrawable(bgContainer, R.drawable.shape_share_dialog_bg);
        ThemePlugin.getInstance().applyBackgroundColor(divider, R.color.line_share_dialog);
        ThemePlugin.getInstance().applyTextColor(titleView, R.color.text_share_dialog);
    }
}
