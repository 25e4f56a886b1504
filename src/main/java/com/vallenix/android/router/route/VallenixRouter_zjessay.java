/*
 * Supplies a single route entry, built into a new one-element list on each call, that links the
 * literal path /ocr/search/ti with int value 1 to ZJEssayCameraActivity.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjessay.ui.ZJEssayCameraActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjessay implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/ocr/search/ti", 1, ZJEssayCameraActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
