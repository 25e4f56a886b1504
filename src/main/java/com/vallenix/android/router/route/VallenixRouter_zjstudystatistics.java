/*
 * Lists four activity routes for the study record, study check, challenge detail and challenge
 * start screens, as a new list built on each routeList call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail.StudyChallengeDetailActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.StudyChallengeStartActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyCheckActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.ui.StudyRecordActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteListProvider;

public class VallenixRouter_zjstudystatistics implements RouteListProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> list = new ArrayList<>();
        // All four paths are fixed strings and every entry passes Integer.MAX_VALUE. The record
        // and check paths sit under /zj, while the challenge paths sit under /zjstudy.
        list.add(new RouteMeta("/zj/studyrecord", Integer.MAX_VALUE, StudyRecordActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zj/studycheck", Integer.MAX_VALUE, StudyCheckActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjstudy/challenge/detail", Integer.MAX_VALUE, StudyChallengeDetailActivity.class, RouteMeta.Type.ACTIVITY));
        list.add(new RouteMeta("/zjstudy/challenge/start", Integer.MAX_VALUE, StudyChallengeStartActivity.class, RouteMeta.Type.ACTIVITY));
        return list;
    }
}
