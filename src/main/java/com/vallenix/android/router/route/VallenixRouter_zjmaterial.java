/*
 * Supplies three fixed route paths under /zjmaterial, for detail, home and auto list screens, each
 * with Integer.MAX_VALUE and the ACTIVITY type. None has placeholders, so no values ride in the
 * path, and the list is built anew on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjmaterial.ui.auto.MaterialAutoListActivity;
import com.vallenix.android.zjmaterial.ui.detail.ZJMaterialDetailActivity;
import com.vallenix.android.zjmaterial.ui.home.ZJMaterialHomeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjmaterial implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/zjmaterial/detail", Integer.MAX_VALUE, ZJMaterialDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjmaterial/home", Integer.MAX_VALUE, ZJMaterialHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjmaterial/autolist", Integer.MAX_VALUE, MaterialAutoListActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
