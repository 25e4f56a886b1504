/*
 * Registers five question-bank routes for picture-search results, question search and the paper
 * lists, returned as a new list from each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjti.ui.ZJPicSearchResultActivity;
import com.vallenix.android.module.zhaojiao.zjti.ui.ZJQuestionSearchActivity;
import com.vallenix.android.module.zhaojiao.zjti.ui.paper.ZJPaperListActivity;
import com.vallenix.android.module.zhaojiao.zjti.ui.paperall.PaperAllActivity;
import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.PaperTypeListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjti implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // The two search entries pass 1 as the second argument, and the three paper entries pass
        // Integer.MAX_VALUE.
        list.add(new RouteMeta("/ti/picSearch/result", 1, ZJPicSearchResultActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/ti/search", 1, ZJQuestionSearchActivity.class, RouteMeta.Type.ACTIVITY));
        // Only the paperall path begins with a braced tiCourse segment. The other paper paths are
        // fixed strings under /zj and /zjti.
        list.add(new RouteMeta("/{tiCourse}/zjti/paperall", Integer.MAX_VALUE, PaperAllActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zj/paperlist", Integer.MAX_VALUE, ZJPaperListActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjti/papertypelist", Integer.MAX_VALUE, PaperTypeListActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
