/*
 * Supplies the router with the mandarin module's path patterns. Each call to routeList builds a
 * list of RouteMeta entries that pair a pattern with the activity class it opens.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.mandarin.ui.exercise.OriginPreviewActivity;
import com.vallenix.android.mandarin.ui.exercise.PractiseActivity;
import com.vallenix.android.mandarin.ui.exercise.QuickPrepareActivity;
import com.vallenix.android.mandarin.ui.home.MandarHomeActivity;
import com.vallenix.android.mandarin.ui.introduce.MandarIntroduceActivity;
import com.vallenix.android.mandarin.ui.practise.SyllablePractiseActivity;
import com.vallenix.android.mandarin.ui.report.MandarinReportActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_mandarin implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        // A new ArrayList is built on every call, so each caller gets its own list and no list is
        // shared between calls. The order of the adds below is the order callers see.
        List<RouteMeta> routes = new ArrayList<>();

        // All seven entries pass Integer.MAX_VALUE as the second argument and use Type.ACTIVITY.
        // Only this entry and the introduce entry carry brace placeholders such as {id}.
        routes.add(new RouteMeta("/mandarin/syllable/{id}/{type}", Integer.MAX_VALUE, SyllablePractiseActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/introduce/{id}", Integer.MAX_VALUE, MandarIntroduceActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/report", Integer.MAX_VALUE, MandarinReportActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/home", Integer.MAX_VALUE, MandarHomeActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/prepare", Integer.MAX_VALUE, QuickPrepareActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/origin", Integer.MAX_VALUE, OriginPreviewActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/mandarin/practise", Integer.MAX_VALUE, PractiseActivity.class, RouteMeta.Type.ACTIVITY));

        return routes;
    }
}
