/*
 * Gives the router two study-room routes, a fixed home path and a room path with a braced roomId
 * segment, returned in a new list per routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.ZJStudyRoomHomeActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.ZJStudyRoomActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjstudyroom implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        list.add(new RouteMeta("/zjstudyroom/home", Integer.MAX_VALUE, ZJStudyRoomHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjstudyroom/room/{roomId}", Integer.MAX_VALUE, ZJStudyRoomActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
