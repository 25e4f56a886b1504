/*
 * Lists the user's favorited episodes by supplying favorite-specific hooks to EpisodeListActivity:
 * the title, the empty text, the request type and a single disfavor menu item. The list neither
 * polls nor loads asynchronously. After a disfavor succeeds, onDisfavorSuccess removes the episode
 * from whichever list holds it. It then either redraws, drops the live header, or rebuilds the
 * page when the lists run empty.
 */
package com.vallenix.truman.activity;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.EpisodeListApi;
import unnamed.EpisodeMenuItem;
import unnamed.FavoriteEpisodeListApi;

public class FavoriteEpisodeListActivity extends EpisodeListActivity {

    @Override
    protected final void initViews() {
        setTitle(getString(R.string.favorite_title_bar));
    }

    @Override
    protected final boolean isPolling() {
        return false;
    }

    @Override
    protected final boolean supportsAsyncLoad() {
        return false;
    }

    @Override
    protected final String getFromType() {
        return "from.favorite";
    }

    @Override
    protected final EpisodeListApi createRequest(int liveType, int liveFrom, int replayFrom) {
        return new FavoriteEpisodeListApi(liveType, liveFrom, replayFrom);
    }

    @Override
    protected final void refreshContent() {
        // Waits until both the live and the replay requests have loaded, so the page is built once
        // from complete data.
        if (currentLiveLoaded && replayLoaded) {
            super.refreshContent();
        }
    }

    @Override
    protected final String getEmptyText() {
        return getString(R.string.favorite_empty_tip);
    }

    @Override
    protected final void onLiveWaitClick() {
        ActivityNavigator.openLiveWait(this, true);
    }

    @Override
    protected final List<EpisodeMenuItem> getMenuItems() {
        List<EpisodeMenuItem> items = new ArrayList<EpisodeMenuItem>();
        // Id 2 is the disfavor action; the filled favorite icon marks the item as currently
        // favorited.
        items.add(new EpisodeMenuItem(2, R.drawable.menu_favorite_on, getString(R.string.episode_menu_disfavor)));
        return items;
    }

    @Override
    protected final void onDisfavorSuccess(int episodeId) {
        super.onDisfavorSuccess(episodeId);
        // Live episodes are searched first; an id found there is not looked up in the other lists.
        Episode liveEpisode = findEpisode(currentLiveList, episodeId);
        if (liveEpisode != null) {
            currentLiveList.remove(liveEpisode);
            currentLiveAdapter.removeItem(liveEpisode);
            // If the live list empties while other episodes remain, only its header view is
            // removed. If every list is empty, the whole page is rebuilt.
            if (currentLiveList.size() > 0) {
                currentLiveAdapter.notifyDataSetChanged();
            } else if (isAllEmpty()) {
                refreshContent();
            } else {
                adapter.removeHeaderView(currentLiveView);
                adapter.notifyDataSetChanged();
            }
        } else {
            // In wait-only mode the wait list is checked before the replays, and a hit returns
            // early.
            if (waitOnly) {
                Episode liveWaitEpisode = findEpisode(liveWaitList, episodeId);
                if (liveWaitEpisode != null) {
                    liveWaitList.remove(liveWaitEpisode);
                    adapter.removeItem(liveWaitEpisode);
                    if (liveWaitList.size() > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshContent();
                    }
                    return;
                }
            }
            // Removing a replay needs only a redraw unless every list is now empty.
            Episode replayEpisode = findEpisode(replayList, episodeId);
            if (replayEpisode != null) {
                replayList.remove(replayEpisode);
                adapter.removeItem(replayEpisode);
                if (replayList.size() > 0) {
                    adapter.notifyDataSetChanged();
                } else if (isAllEmpty()) {
                    refreshContent();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
