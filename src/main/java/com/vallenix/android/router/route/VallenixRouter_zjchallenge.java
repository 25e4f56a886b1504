/*
 * Supplies four route entries for challenge screens, all with Integer.MAX_VALUE as the int value
 * and the ACTIVITY type, in a list built fresh on each call.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.zjchallenge.home.ZJChallengeHomeActivity;
import com.vallenix.android.zjchallenge.rank.ChallengeRankActivity;
import com.vallenix.android.zjchallenge.user.ChallengeDetailActivity;
import com.vallenix.android.zjchallenge.user.UserChallengeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_zjchallenge implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> providerList = new ArrayList<>();
        // The rank and detail patterns both take a {challengeId} placeholder under the zjchallenge
        // prefix and differ only in their second segment.
        providerList.add(new RouteMeta("/zjchallenge/rank/{challengeId}", Integer.MAX_VALUE, ChallengeRankActivity.class, RouteMeta.Type.ACTIVITY));
        // This path is spelled zjChallenge with an uppercase C, while the other three entries use
        // zjchallenge.
        providerList.add(new RouteMeta("/zjChallenge/home", Integer.MAX_VALUE, ZJChallengeHomeActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjchallenge/detail/{challengeId}", Integer.MAX_VALUE, ChallengeDetailActivity.class, RouteMeta.Type.ACTIVITY));
        providerList.add(new RouteMeta("/zjchallenge/user", Integer.MAX_VALUE, UserChallengeActivity.class, RouteMeta.Type.ACTIVITY));
        return providerList;
    }
}
