/*
 * Provides three activity routes for the sale guide and challenge payment screens as a new list
 * per routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjsale.ui.ZJChallegeCenterPayActivity;
import com.vallenix.android.zjsale.ui.ZJChallengeSaleActivity;
import com.vallenix.android.zjsale.ui.ZJChallengeSaleCenterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjsale implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // The fixed center path and the guide path with contentType, productId and type segments
        // both begin with /sale/guide and go to different activities. The returned list keeps the
        // order of the add calls.
        list.add(new RouteMeta("/sale/guide/center_simply/xunlianying", Integer.MAX_VALUE, ZJChallengeSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/sale/guide/{contentType}/{productId}/{type}", Integer.MAX_VALUE, ZJChallengeSaleActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjChallenge/centerPay", Integer.MAX_VALUE, ZJChallegeCenterPayActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
