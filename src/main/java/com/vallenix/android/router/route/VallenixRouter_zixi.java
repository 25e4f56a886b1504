/*
 * Supplies fourteen route entries for study room screens. Each entry maps a path pattern with
 * braced placeholders to an activity class, an int value and the ACTIVITY type. routeList returns
 * a newly built ArrayList on each call, with entries in the order they are added.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.zixi.buy.ZixiPayActivity;
import com.vallenix.android.module.zixi.buy.ZixiSaleCenterActivity;
import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;
import com.vallenix.android.module.zixi.history.HistoryActivity;
import com.vallenix.android.module.zixi.home.ZixiHomeActivity;
import com.vallenix.android.module.zixi.playback.RecitePlaybackActivity;
import com.vallenix.android.module.zixi.playback.ZixiPlaybackActivity;
import com.vallenix.android.module.zixi.qa.LiveQaActivity;
import com.vallenix.android.module.zixi.roomlist.DrillRoomListActivity;
import com.vallenix.android.module.zixi.studyroom.StudyRoomActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zixi implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The two RoomWrapperActivity patterns share the /zixi/room/{zixiId}/{lessonId} prefix.
        // The second adds a {playback} placeholder, so a four-segment path and a five-segment path
        // both lead to the same activity.
        providerList.add(new RouteMeta("/zixi/room/{zixiId}/{lessonId}", Integer.MAX_VALUE, RoomWrapperActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zixi/room/{zixiId}/{lessonId}/{playback}", Integer.MAX_VALUE, RoomWrapperActivity.class, RouteMeta.Type.ACTIVITY));
        // The literal path /zixi/room/list shares its first two segments with the room patterns
        // above, but it has three segments against their four and five.
        providerList.add(new RouteMeta("/zixi/room/list", Integer.MAX_VALUE, DrillRoomListActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/studyroom/pay", Integer.MAX_VALUE, ZixiPayActivity.class, RouteMeta.Type.ACTIVITY));
        // ZixiSaleCenterActivity is reachable by two literal paths, both with int value 1, whereas
        // most entries in this list use Integer.MAX_VALUE.
        providerList.add(new RouteMeta("/studyroom/buy", 1, ZixiSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/sale/guide/center/primestudyroom", 1, ZixiSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zixi/qa/{kePrefix}/{episodeId}", Integer.MAX_VALUE, LiveQaActivity.class, RouteMeta.Type.ACTIVITY));
        // The recite playback and plain playback patterns take the same {zixiId}/{lessonId} pair
        // and differ only by the leading /recite segment; each goes to its own activity.
        providerList.add(new RouteMeta("/recite/studyroom/playback/{zixiId}/{lessonId}", Integer.MAX_VALUE, RecitePlaybackActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/studyroom/playback/{zixiId}/{lessonId}", Integer.MAX_VALUE, ZixiPlaybackActivity.class, RouteMeta.Type.ACTIVITY));
        // ZixiHomeActivity gets three patterns: a plain home path, a home path with a leading
        // {tiCourse} placeholder, and a detail path carrying {roomId}.
        providerList.add(new RouteMeta("/studyroom/home", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/{tiCourse}/studyroom/home", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/studyroom/detail/{roomId}", Integer.MAX_VALUE, ZixiHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/studyroom/room/{zixiId}/{lessonId}", Integer.MAX_VALUE, StudyRoomActivity.class, RouteMeta.Type.ACTIVITY));
        // Here the placeholder {type} sits between the literal segments history and room, rather
        // than at the end of the path.
        providerList.add(new RouteMeta("/zixi/history/{type}/room", Integer.MAX_VALUE, HistoryActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
