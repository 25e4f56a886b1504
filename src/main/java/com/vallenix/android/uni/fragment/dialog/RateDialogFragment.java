/*
 * Offers a grid, four to a row, of the app stores on the device that can open this app's market
 * details page, limited to the packages listed in marketPackages. If the package stored under the
 * key tencent is present, it is moved to the front. If no store is found, two placeholder entries
 * with no activityInfo are shown, and tapping one opens a web page in the browser instead of a
 * store app. openPreferredMarket is a static shortcut that opens the store under the key sj360
 * directly when it is installed. A tap on an item or on the content area dismisses the dialog.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AppConfig;
import unnamed.CollectionUtil;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;
import unnamed.UiDimens;

public class RateDialogFragment extends FbDialogFragment {
    private static final int horizontalPadding = UiDimens.horizontalPadding;
    private static final int verticalPadding = UiDimens.verticalPadding;
    private static final int iconSize = ToastUtil.dpToPx(48);

    /**
     * Maps a short key to a store's package name; queryMarketActivities matches against the
     * values, while openPreferredMarket and the placeholder entries use the keys.
     */
    private static final Map<String, String> marketPackages = new HashMap<String, String>();

    static {
        marketPackages.put("tencent", "com.tencent.android.qqdownloader");
        marketPackages.put("baidu", "com.baidu.appsearch");
        marketPackages.put("sj360", "com.qihoo.appstore");
        marketPackages.put("xiao_mi", "com.xiaomi.market");
        marketPackages.put("wandoujia", "com.wandoujia.phoenix2");
        marketPackages.put("an_zhi", "cn.goapk.market");
        marketPackages.put("huawei", "com.huawei.appmarket");
        marketPackages.put("hiapk", "com.hiapk.marketpho");
        marketPackages.put("app_china", "com.yingyonghui.market");
        marketPackages.put("oppo", "com.oppo.market");
        marketPackages.put("lenovo", "com.lenovo.leos.appstore");
    }

    @ViewId(R.id.container_activities)
    private ViewGroup activityContainer;

    @Override
    protected final Dialog createDialog(final Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rate, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // android.R.id.content is the dialog's content frame, so any tap there that no child
        // consumes dismisses the dialog.
        dialog.findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    protected final void setupDialog(final Dialog dialog) {
        super.setupDialog(dialog);
        // all holds the final order; the moved entry is removed from returnList so that it is not
        // added a second time by addAll.
        List<ResolveInfo> all = new ArrayList<ResolveInfo>();
        List<ResolveInfo> returnList = queryMarketActivities(getActivity());
        // Only the first matching entry is moved, and then the loop stops.
        for (Iterator<ResolveInfo> itr = returnList.iterator(); itr.hasNext(); ) {
            ResolveInfo info = itr.next();
            if (info.activityInfo.packageName.equals("com.tencent.android.qqdownloader")) {
                all.add(info);
                itr.remove();
                break;
            }
        }

        // 没有可用的应用市场时，自己添加应用宝和豌豆荚
        all.addAll(returnList);
        // The placeholders have no activityInfo, which populateActivities and itemClickListener
        // check to choose a built-in label, icon and web URL; resolvePackageName tells the two
        // placeholders apart.
        if (CollectionUtil.isEmpty((Collection<?>) all)) {
            ResolveInfo info = new ResolveInfo();
            info.resolvePackageName = "tencent";
            all.add(info);
            ResolveInfo info1 = new ResolveInfo();
            info1.resolvePackageName = "wandoujia";
            all.add(info1);
        }

        populateActivities(all);
    }

    public static boolean openPreferredMarket(Context context) {
        AppConfig.getInstance();
        // 目前只支持360.
        if (marketPackages.containsKey("sj360")) {
            String preferredMarketPackage = marketPackages.get("sj360");
            // Returns true only when an installed store with that package was found and opened;
            // otherwise it returns false and nothing is opened.
            for (final ResolveInfo info : queryMarketActivities(context)) {
                if (info.activityInfo.packageName.equals(preferredMarketPackage)) {
                    openMarketApp(context, info);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Asks PackageManager for the activities that handle a market details URI for this package,
     * then removes in place every entry whose package is not a value in marketPackages.
     */
    private static List<ResolveInfo> queryMarketActivities(Context context) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        List<ResolveInfo> returnList = context.getPackageManager().queryIntentActivities(rateIntent, 0);
        for (Iterator<ResolveInfo> itr = returnList.iterator(); itr.hasNext(); ) {
            ResolveInfo info = itr.next();
            if (!marketPackages.containsValue(info.activityInfo.packageName)) {
                itr.remove();
            }
        }
        return returnList;
    }

    /**
     * Replaces activityContainer's children with rows of four cells of equal weight, each cell
     * tagged with its ResolveInfo.
     */
    private void populateActivities(List<ResolveInfo> infos) {
        activityContainer.removeAllViews();
        LinearLayout row = null;
        // Pad to full rows of four items
        int itemCount = (int) (Math.ceil(infos.size() / 4F) * 4);
        // Example: 6 entries give ceil(1.5) times 4, or 8 cells; the last 2 are blank views, so
        // the cells in the final row keep the same width as the full rows.
        for (int i = 0; i < itemCount; i++) {
            View current;
            if (i < infos.size()) {
                final ResolveInfo current1 = infos.get(i);
                PackageManager pm = getActivity().getPackageManager();
                // A null activityInfo marks a placeholder, which gets a hard-coded label and a
                // bundled logo; any entry other than the wandoujia one gets the second pair.
                if (current1.activityInfo == null) {
                    if ("wandoujia".equals(current1.resolvePackageName)) {
                        current = createAppItem("豌豆荚",
                                getResources().getDrawable(R.drawable.wandoujia_logo));
                    } else {
                        current = createAppItem("应用宝",
                                getResources().getDrawable(R.drawable.tencent_logo));
                    }
                } else {
                    current = createAppItem(current1.loadLabel(pm).toString(),
                            current1.loadIcon(pm));
                }
                // The ResolveInfo is stored in the view's tag so that the shared click listener
                // knows which entry was tapped.
                current.setTag(current1);
                current.setOnClickListener(itemClickListener);
            } else {
                current = new View(getActivity());
            }

            // A new row starts at every multiple of four, and the previous row is added only at
            // that point, so the last row must be added after the loop.
            if (i % 4 == 0) {
                if (row != null) {
                    activityContainer.addView(row, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                row = new LinearLayout(getActivity());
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
            // Only the cells built from entries carry this listener and a tag; the blank padding
            // views have neither.
            ResolveInfo info = (ResolveInfo) v.getTag();
            // A placeholder opens its web page in the browser; a real entry opens the store app
            // itself.
            if (info.activityInfo == null) {
                String url;
                if ("wandoujia".equals(info.resolvePackageName)) {
                    url = "http://www.wandoujia.com/apps/" + getActivity().getPackageName();
                } else {
                    url = "http://a.myapp.com/o/simple.jsp?pkgname=" + getActivity().getPackageName();
                }
                ActivityNavigator.openBrowser(getActivity(), url);
            } else {
                openMarketApp(getActivity(), info);
            }
            dismiss();
        }
    };

    /**
     * Opens this app's market details page through the given store activity; it is static so that
     * openPreferredMarket can use it without a dialog instance.
     */
    static void openMarketApp(Context context, final ResolveInfo info) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        ActivityNavigator.viewUri(context, uri, info);
    }

    /**
     * Builds one cell: a square 48 dp icon above a centred, themed label, with padding on every
     * side.
     */
    private View createAppItem(String label, Drawable icon) {
        LinearLayout item = new LinearLayout(getActivity());
        item.setOrientation(LinearLayout.VERTICAL);
        ImageView iconView = new ImageView(getActivity());
        iconView.setImageDrawable(icon);
        item.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView labelView = new TextView(getActivity());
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
        return item;
    }
}
