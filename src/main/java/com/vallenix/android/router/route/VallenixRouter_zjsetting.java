/*
 * Registers five settings-area activity routes, covering study alerts, feedback, account, wallet
 * and profile settings, in a new list built on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjsetting.account.ZJAccountActivity;
import com.vallenix.android.zjsetting.alert.DailyStudyAlertActivity;
import com.vallenix.android.zjsetting.feedback.ZJFeedbackActivity;
import com.vallenix.android.zjsetting.setting.ZJSettingsActivity;
import com.vallenix.android.zjsetting.wallet.ZJWalletActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjsetting implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // Every path in this list is a fixed string. The first three entries pass
        // Integer.MAX_VALUE as the second argument, while the wallet and settings entries below
        // pass 1.
        list.add(new RouteMeta("/zjstudystatistics/alert", Integer.MAX_VALUE, DailyStudyAlertActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/feedback", Integer.MAX_VALUE, ZJFeedbackActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zj/account", Integer.MAX_VALUE, ZJAccountActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/wallet/home", 1, ZJWalletActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/profile/settings", 1, ZJSettingsActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
