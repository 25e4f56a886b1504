/*
 * Supplies one route entry, in a new one-element list on each call, that maps
 * /{tiCourse}/ocr/{questionId} with int value 1 and the ACTIVITY type to ZJShenlunOcrActivity.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjocr.shenlun.ZJShenlunOcrActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjocr implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/{tiCourse}/ocr/{questionId}", 1, ZJShenlunOcrActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
