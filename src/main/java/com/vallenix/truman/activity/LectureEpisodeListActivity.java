/*
 * Shows the replay episode list of one lecture, taking the lecture from the launching intent's
 * "lecture" extra, and adds lecture-specific favorite and tag menu items to the shared episode
 * list behaviour. When polling, onPollingStart fires a QQ group request, and refreshContent stays
 * blocked until that request's onFinish sets episodeLoaded and calls refreshContent again. For a
 * chosen episode, loadMenuItems fetches its extract info, which getMenuItems and
 * onMenuItemSelected both read to decide which favorite and tag actions to offer and log.
 */
package com.vallenix.truman.activity;

import android.content.Intent;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeExtractInfo;
import com.vallenix.truman.data.EpisodeQQGroup;
import com.vallenix.truman.data.Lecture;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.EpisodeExtractInfoApi;
import unnamed.EpisodeMenuItem;
import unnamed.EpisodeQQGroupApi;
import unnamed.FavorEpisodeApi;
import unnamed.HttpTask;
import unnamed.LectureEpisodeListApi;
import unnamed.ToastUtil;

/**
 * 讲课的回放列表界面。
 */
public class LectureEpisodeListActivity extends EpisodeListActivity {

    /**
     * Parsed from the intent in readWaitOnlyFlag; initViews and every request read its id and
     * title, so those methods need it to be non-null.
     */
    private Lecture lecture;
    /**
     * Extract info of the most recently loaded episode; getMenuItems builds its items from it, and
     * menu id 3 reads isInTags from it.
     */
    private EpisodeExtractInfo extractInfo;
    /**
     * Set only by QQGroupRequest.onFinish, after either success or failure, so the list can
     * refresh even when the group lookup fails.
     */
    boolean episodeLoaded;

    /**
     * Runs the base check first, then accepts the screen only when a lecture extra is present with
     * a non-negative id.
     */
    @Override
    protected final boolean readWaitOnlyFlag() {
        super.readWaitOnlyFlag();
        lecture = getIntent().getParcelableExtra("lecture");
        return lecture != null && lecture.getId() >= 0;
    }

    @Override
    protected final void initViews() {
        setTitle(lecture.getTitle());
    }

    @Override
    protected final boolean isPolling() {
        return !waitOnly;
    }

    @Override
    protected final void refreshContent() {
        // Polling mode holds back the first refresh until the group request has finished;
        // non-polling mode refreshes at once.
        if (isPolling()) {
            // wait until the QQ group request has finished
            if (!episodeLoaded) {
                return;
            }
        }
        // The episode menu is copied to the adapter before each refresh, so it follows the
        // waitOnly flag.
        adapter.episodeMenuEnabled = isEpisodeMenuEnabled();
        super.refreshContent();
    }

    @Override
    protected final boolean isEpisodeMenuEnabled() {
        return !waitOnly;
    }

    @Override
    protected final String getEmptyText() {
        return getString(R.string.episode_empty_tip);
    }

    @Override
    protected final HttpTask createRequest(int episodeId, int dataType, int direction) {
        return new LectureEpisodeListApi(lecture.getId(), episodeId, dataType, direction);
    }

    @Override
    protected final void onPollingStart() {
        new QQGroupRequest(this, lecture.getId()).call(this);
    }

    @Override
    protected final void onLiveWaitClick() {
        ActivityNavigator.toLecture(this, lecture, true);
    }

    @Override
    protected final void onTagClick() {
        int lectureId = lecture.getId();
        Intent intent = new Intent(this, LectureTagAllActivity.class);
        intent.putExtra("lecture_id", lectureId);
        ActivityNavigator.start(this, intent, true);
    }

    @Override
    protected final boolean supportsAsyncLoad() {
        return true;
    }

    /**
     * Makes a blocking call for the episode's extract info. On an exception or a null result it
     * falls back to the base menu, not this class's menu.
     */
    @Override
    protected final List<EpisodeMenuItem> loadMenuItems(int episodeId) {
        try {
            extractInfo = (EpisodeExtractInfo) new EpisodeExtractInfoApi(lecture.getId(), episodeId).syncCall(this);
            if (extractInfo != null) {
                return getMenuItems();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.getMenuItems();
    }

    @Override
    protected final void onMenuItemSelected(final int itemId, EpisodeMenuItem item) {
        boolean caught = true;
        // Ids other than 1 and 3, including the disfavor item 2 built in getMenuItems, fall
        // through to the base class.
        switch (item.id) {
            case 1:
                MobclickAgent.onEvent(this, "fb_episode_more_add_favorites");
                new FavorRequest(this, lecture.getId(), itemId, 1).call((FbActivity) null);
                break;

            case 3:
                // The analytics event names whether an existing tag is edited or a new one added;
                // both then open the same tag editor.
                if (extractInfo.isInTags()) {
                    MobclickAgent.onEvent(this, "fb_episode_more_edit_tag");
                } else {
                    MobclickAgent.onEvent(this, "fb_episode_more_add_tag");
                }
                ActivityNavigator.toEpisodeTagEdit(this, lecture.getId(), itemId);
                break;

            default:
                caught = false;
                break;

        }
        if (!caught) {
            super.onMenuItemSelected(itemId, item);
        }
    }

    /**
     * With extract info present, the menu always has exactly two items: favorite or disfavor, then
     * tag edit or tag add. For example, an episode already favorited but untagged gets [2
     * disfavor, 3 add tag].
     */
    @Override
    protected final List<EpisodeMenuItem> getMenuItems() {
        if (extractInfo == null) {
            return super.getMenuItems();
        }
        List<EpisodeMenuItem> items = new ArrayList<EpisodeMenuItem>();
        if (extractInfo.isInFavorites()) {
            items.add(new EpisodeMenuItem(2, R.drawable.menu_favorite_on,
                    getString(R.string.episode_menu_disfavor)));
        } else {
            items.add(new EpisodeMenuItem(1, R.drawable.menu_favorite_off,
                    getString(R.string.episode_menu_favor)));
        }
        if (extractInfo.isInTags()) {
            items.add(new EpisodeMenuItem(
                    3, R.drawable.menu_tag_edit,
                    getString(R.string.episode_menu_tag_edit)));
        } else {
            items.add(new EpisodeMenuItem(
                    3, R.drawable.menu_tag_add,
                    getString(R.string.episode_menu_tag_add)));
        }
        return items;
    }

    /**
     * Keeps the activity so that its callbacks can store the group, show errors and release the
     * refresh gate.
     */
    static final class QQGroupRequest extends EpisodeQQGroupApi {
        private LectureEpisodeListActivity activity;

        QQGroupRequest(LectureEpisodeListActivity activity, int lectureId) {
            super(lectureId);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object content) {
            EpisodeQQGroup qqGroup = (EpisodeQQGroup) content;
            super.onSuccess(qqGroup);
            // The group is stored only after the base handler has run.
            activity.qqGroup = qqGroup;
        }

        @Override
        protected final void onFailure(ApiException e) {
            super.onFailure(e);
            ToastUtil.showTip(activity.mainContainer, activity.getString(R.string.empty_tip_failed));
        }

        @Override
        protected final void onFinish() {
            super.onFinish();
            // The flag is set before the refresh call so that refreshContent no longer returns
            // early.
            activity.episodeLoaded = true;
            activity.refreshContent();
        }
    }

    /**
     * Shows a toast after a successful favorite request; the request itself comes from the base
     * API class.
     */
    static final class FavorRequest extends FavorEpisodeApi {
        FavorRequest(LectureEpisodeListActivity activity, int lectureId, int episodeId, int type) {
            super(lectureId, episodeId, 1);
        }

        @Override
        protected final void onSuccess(Object result) {
            super.onSuccess((Boolean) result);
            ToastUtil.toast(R.string.episode_favor_ok);
        }
    }
}
