/*
 * Supplies a fixed table of thirteen route entries for video screens. Each entry pairs a
 * slash-separated path pattern with an int value, an activity class and the ACTIVITY type. Braced
 * segments such as {episodeId} are named placeholders. routeList builds a new ArrayList on every
 * call and keeps no state, so a caller that edits the returned list does not change later results.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zhaojiao.video.column.ui.ColumnDetailActivity;
import com.vallenix.android.module.zhaojiao.video.column.ui.ColumnMineActivity;
import com.vallenix.android.module.zhaojiao.video.explore.live.ZJExploreLiveActivity;
import com.vallenix.android.module.zhaojiao.video.explore.offlive.ZJExploreOffLineActivity;
import com.vallenix.android.module.zhaojiao.video.live.LiveActivityZ;
import com.vallenix.android.module.zhaojiao.video.mp4.Mp4ActivityZ;
import com.vallenix.android.module.zhaojiao.video.mp4.ZJVideoPlayActivity;
import com.vallenix.android.module.zhaojiao.video.offline.OfflineActivityZ;
import com.vallenix.android.module.zhaojiao.video.offline.ZJOfflineActivity;
import com.vallenix.android.module.zhaojiao.video.skill.SkillListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zhaojiao_video implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // Entries are appended in source order, and ArrayList keeps that order in the returned
        // list.
        List<RouteMeta> providerList = new ArrayList<>();
        providerList.add(new RouteMeta("/zjvideo/{keCourse}/episode/{episodeId}", Integer.MAX_VALUE, ZJVideoPlayActivity.class, RouteMeta.Type.ACTIVITY));
        // Mp4ActivityZ is reached by two patterns, this one and the replay pattern below, which
        // hold the same two placeholders in different positions. Both carry 1 as the int value,
        // while the first entry carries Integer.MAX_VALUE.
        providerList.add(new RouteMeta("/mp4/player/{keCourse}/episode/{episodeId}", 1, Mp4ActivityZ.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{keCourse}/video/replay/{episodeId}", 1, Mp4ActivityZ.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/web/columndetail/{columnId}", Integer.MAX_VALUE, ColumnDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zj/columnmine", Integer.MAX_VALUE, ColumnMineActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjinterview/skill", Integer.MAX_VALUE, SkillListActivity.class, RouteMeta.Type.ACTIVITY));
        // The explore offline and explore live entries differ from the plain webrtc offline and
        // live entries further down only by the extra explore segment, and each points to its own
        // activity.
        providerList.add(new RouteMeta("/webrtc/offline/explore/{kePrefix}/episode/{episodeId}", 1, ZJExploreOffLineActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/webrtc/live/explore/{kePrefix}/episode/{episodeId}", 1, ZJExploreLiveActivity.class, RouteMeta.Type.ACTIVITY));
        // This pattern starts with the same /{kePrefix}/lecture/{bizId}/episode/{episodeId}/video
        // segments as the OfflineActivityZ entry below, then adds /zjEpisode/{zjEpisodeId}, so the
        // two differ in segment count and in target.
        providerList.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video/zjEpisode/{zjEpisodeId}", Integer.MAX_VALUE, ZJOfflineActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/webrtc/offline/{kePrefix}/episode/{episodeId}", 1, OfflineActivityZ.class, RouteMeta.Type.ACTIVITY));
        // OfflineActivityZ and LiveActivityZ each get a webrtc pattern and a lecture pattern, with
        // the lecture pattern ending in video or live.
        providerList.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video", 1, OfflineActivityZ.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/webrtc/live/{kePrefix}/episode/{episodeId}", 1, LiveActivityZ.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{kePrefix}/lecture/{bizId}/episode/{episodeId}/live", 1, LiveActivityZ.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
