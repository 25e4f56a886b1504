/*
 * Lists the episodes under one tag of a lecture on top of EpisodeListActivity. The intent supplies
 * a lecture id, a tag id or virtual tag id, and a tag name, which feed the page request, the title
 * and the relaunch. loadMenuItems fetches extract info for an episode with a synchronous call and
 * stores it. getMenuItems and onMenuItemSelected then read that stored value to choose the
 * favorite and tag items and their actions.
 */
package com.vallenix.truman.activity;

import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeExtractInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ExtractInfoRequest;
import unnamed.FavoriteRequest;
import unnamed.HttpTask;
import unnamed.EpisodeMenuItem;
import unnamed.StringUtil;
import unnamed.TagEpisodeRequest;
import unnamed.ToastUtil;

public class TagEpisodeListActivity extends EpisodeListActivity {
	private int lectureId;
	private int tagId;
    private int tagVirtualId;
	private String tagName;
	private EpisodeExtractInfo extractInfo;

	@Override
	protected final boolean readWaitOnlyFlag() {
        Intent intent = getIntent();
        lectureId = intent.getIntExtra("lecture.id", 0);
		tagName = intent.getStringExtra("tag.name");
		tagId = intent.getIntExtra("tag.id", 0);
        tagVirtualId = intent.getIntExtra("tag.virtual.id", 0);
        // The base wait-only flag is used only when the lecture id, one of the two tag ids and the
        // tag name are all present; otherwise it is false. For example, lectureId 5, tagId 0,
        // tagVirtualId 9 and name "A" pass the check.
        return lectureId != 0 && (tagId != 0 || tagVirtualId != 0) && !StringUtil.isEmpty(tagName) ?
                super.readWaitOnlyFlag() : false;
	}

	@Override
	protected final void initViews() {
        setTitle(tagName);
	}

	@Override
	protected final HttpTask createRequest(int pageNodeId, int forward, int topLectureId) {
        TagEpisodeRequest r = new TagEpisodeRequest(this.lectureId, this.tagId, this.tagVirtualId, pageNodeId, forward, topLectureId);
        return r;
	}

	@Override
	protected final boolean isPolling() {
		return false;
	}

	@Override
	protected final String getEmptyText() {
		return getString(R.string.tag_episode_empty_tip);
	}

	@Override
	protected final void onLiveWaitClick() {
		ActivityNavigator.toTagEpisodeList(this, lectureId, tagId, tagVirtualId, tagName, true);
	}

	@Override
	protected final boolean supportsAsyncLoad() {
		return true;
	}

	@Override
	protected final List<EpisodeMenuItem> loadMenuItems(int podcastId) {
		try {
			// The result is kept in extractInfo for later menu building and clicks; a null result
			// or any exception falls back to the base menu.
			extractInfo = new ExtractInfoRequest(this.lectureId, podcastId).syncCall(this);
			if (extractInfo != null) {
				return getMenuItems();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.getMenuItems();
	}

	@Override
	protected final void onMenuItemSelected(int podcastId, EpisodeMenuItem item) {
		boolean consumed = true;
		switch (item.type) {
		// Type 3 is the tag item built in getMenuItems; the analytics event logged depends on
		// whether the episode is already in tags.
		case 3:
			if (extractInfo.isInTags()) {
				MobclickAgent.onEvent(this, "fb_episode_more_edit_tag");
			} else {
				MobclickAgent.onEvent(this, "fb_episode_more_add_tag");
			}
			ActivityNavigator.toEditEpisodeTag(this, lectureId, podcastId);
			break;
		// Type 1 is the add-to-favorites item; the request runs with a null activity and shows a
		// toast only on success.
		case 1:
			MobclickAgent.onEvent(this, "fb_episode_more_add_favorites");
			new FavoriteRequest(lectureId, podcastId, 1) {
				@Override
				protected void onSuccess(Boolean data) {
					super.onSuccess(data);
					ToastUtil.show(R.string.episode_favor_ok);
				}
			}.execute((FbActivity) null);
			break;
		// Other types, including type 2 for removing a favorite, go to the base handler.
		default:
			consumed = false;
			break;
		}
		if (!consumed) {
			super.onMenuItemSelected(podcastId, item);
		}
	}

	@Override
	protected final List<EpisodeMenuItem> getMenuItems() {
		if (extractInfo == null) {
			return super.getMenuItems();
		}
		List<EpisodeMenuItem> items = new ArrayList<EpisodeMenuItem>();
		// The favorite state picks type 2 or 1, while the tag item is type 3 in both branches and
		// only its icon and label change.
		if (extractInfo.isInFavorites()) {
			items.add(new EpisodeMenuItem(2, R.drawable.menu_favorite_on, getString(R.string.episode_menu_disfavor)));
		} else {
			items.add(new EpisodeMenuItem(1, R.drawable.menu_favorite_off, getString(R.string.episode_menu_favor)));
		}
		if (extractInfo.isInTags()) {
			items.add(new EpisodeMenuItem(3, R.drawable.menu_tag_add, getString(R.string.episode_menu_tag_add)));
		} else {
			items.add(new EpisodeMenuItem(3, R.drawable.menu_tag_edit, getString(R.string.episode_menu_tag_edit)));
		}
		return items;
	}
}
