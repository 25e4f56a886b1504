/*
 * Registers four activity routes for the pk screens and hands them to the router as a new list on
 * each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjpk.home.ZJPkHomeActivity;
import com.vallenix.android.zjpk.question.ZJPkQuestionActivity;
import com.vallenix.android.zjpk.result.ZJPkResultActivity;
import com.vallenix.android.zjpk.room.ZJPkRoomActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjpk implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // Three of the four paths carry braced segments named tiCourse and courseId. The home path
        // puts them after fixed segments, while the result and question paths lead with tiCourse.
        // The friendRoom path is a fixed string.
        list.add(new RouteMeta("/pk/home/{tiCourse}/{courseId}", Integer.MAX_VALUE, ZJPkHomeActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/zjpk/result/{courseId}", Integer.MAX_VALUE, ZJPkResultActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/{tiCourse}/zjpk/question/{courseId}", Integer.MAX_VALUE, ZJPkQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/pk/friendRoom", Integer.MAX_VALUE, ZJPkRoomActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
