/*
 * Supplies the router with four activity routes for the shipping-address and group-buy screens
 * through the RouteListProvider contract. Each call to routeList builds and returns its own list,
 * and nothing is cached or shared between calls.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjpintuan.address.ShippingAddressActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.address.ShippingAddressResultActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.paper.PaperListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjpintuan implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        // A fresh ArrayList is made per call, so a caller may add or remove entries without
        // changing what the next call returns.
        List<RouteMeta> list = new ArrayList<>();
        // All four paths here are fixed strings with no braced segments, and each entry passes
        // Integer.MAX_VALUE as its second argument.
        list.add(new RouteMeta("/group/shipping/address", Integer.MAX_VALUE, ShippingAddressActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/group/shipping/address/result", Integer.MAX_VALUE, ShippingAddressResultActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/group/buy/home", Integer.MAX_VALUE, GroupBuyHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/group/buy/paper/list", Integer.MAX_VALUE, PaperListActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
