/*
 * Shows an episode's rating summary and paged comment list, and lets a user who may comment open
 * the comment editor. onCreate validates the "baseEpisode" extra and starts the first page load.
 * When commenting is allowed, it also looks up the user's own comment; that lookup posts message 1
 * to the Handler, whose handleMessage shows the input entry only if no own comment exists. Each
 * page load appends to the adapter and rebuilds the stats header. A successful comment result
 * updates the local stats by hand and reloads the list from page 0.
 */
package com.vallenix.truman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.BaseEpisode;
import com.vallenix.truman.data.EpisodeComment;
import com.vallenix.truman.data.EpisodeCommentList;
import com.vallenix.truman.data.EpisodeCommentStat;
import com.vallenix.truman.ui.adapter.EpisodeCommentStatView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.CommentListApi;
import unnamed.EpisodeCommentAdapter;
import unnamed.HttpApiException;
import unnamed.LoadMoreListener;
import unnamed.MyCommentApi;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class EpisodeCommentListActivity extends BaseActivity implements Handler.Callback {
    @ViewId(R.id.title_bar)
    BackBar titleBar;
    @ViewId(R.id.comment_input)
    private View commentInputView;
    @ViewId(R.id.episode_empty_comment_tip)
    private TextView emptyCommentTip;
    @ViewId(R.id.comment_list)
    ListViewWithLoadMore commentListView;
    @ViewId(R.id.comment_list_container)
    private ViewGroup commentListContainer;
    int episodeId;
    private String title;
    private EpisodeCommentStat commentStat;
    private boolean commentAble;
    /**
     * Next page to request; it is incremented only after a successful load and reset to 0 when a
     * new own comment arrives.
     */
    int page = 0;
    EpisodeCommentAdapter adapter;
    /**
     * The user's own comment; null means none is known, and the input entry is then offered.
     */
    EpisodeComment myComment;
    private EpisodeCommentStatView statView;
    Handler handler;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_episode_comment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "fb_episode_evaluate_pageshow");
        BaseEpisode baseEpisode = (BaseEpisode) getIntent().getParcelableExtra("baseEpisode");
        // The header needs the title, the teacher and the stats, so any missing piece ends the
        // activity before the views are set up.
        if (baseEpisode == null || baseEpisode.getCommentStat() == null || baseEpisode.getTitle() == null ||
                baseEpisode.getTeacher() == null) {
            Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            // The header text is the episode title and the teacher name joined by " - ".
            title = baseEpisode.getTitle() + " - " + baseEpisode.getTeacher().getName();
            commentStat = baseEpisode.getCommentStat();
            episodeId = commentStat.getEpisodeId();
            commentAble = getIntent().getBooleanExtra("comment.able", false);
        }
        handler = new Handler(this);
        UserPrefs.getInstance().getUserId();
        titleBar.setTitle(R.string.comment_list_title_default);
        // Hidden until the own-comment lookup finishes, so the entry is not shown to a user who
        // already commented.
        commentInputView.setVisibility(View.GONE);
        adapter = new EpisodeCommentAdapter(this, getBaseContext());
        // Starts with an empty list so that appendData and the header calls work before the first
        // page arrives.
        adapter.setData(new ArrayList<EpisodeComment>());
        commentListView.setAdapter(adapter);
        commentInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(EpisodeCommentListActivity.this.getBaseContext(), "fb_episode_access_evaluate");
                ActivityNavigator.openEpisodeComment(EpisodeCommentListActivity.this, episodeId, "offline");
            }
        });
        loadComments();
        if (this.commentAble) {
            new MyCommentApi(episodeId) {
                @Override
                protected void onSuccess(EpisodeComment data) {
                    super.onSuccess(data);
                    myComment = data;
                }

                @Override
                protected boolean handleError(HttpApiException e) {
                    // no comment of the user yet
                    return e.code == 404 || super.handleError(e);
                }

                // onFinish runs after either success or a handled error, so the input visibility
                // is always settled; the update goes through the Handler as message 1.
                @Override
                protected void onFinish() {
                    super.onFinish();
                    handler.sendEmptyMessage(1);
                }
            }.execute(this);
        } else {
            commentInputView.setVisibility(View.GONE);
        }
        emptyCommentTip.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 with RESULT_OK marks a comment just saved by the editor, which carries
        // it in the "comment" extra.
        if (17 == requestCode && RESULT_OK == resultCode) {
            String msg = getString(R.string.comment_submit_success);
            ToastUtil.show(msg);
            myComment = data.getParcelableExtra("comment");
            updateCommentInput();
            int score = myComment.getScore();
            // Scores out of ten map to star buckets: 1–2 is one star, 3–4 two, 5–6 three, 7–8
            // four, and above 8 five. For example, a 7 lands in the four-star bucket.
            if (score <= 2) {
                commentStat.setOneStarCount(commentStat.getOneStarCount() + 1);
            } else if (score <= 4) {
                commentStat.setTwoStarCount(commentStat.getTwoStarCount() + 1);
            } else if (score <= 6) {
                commentStat.setThreeStarCount(commentStat.getThreeStarCount() + 1);
            } else if (score <= 8) {
                commentStat.setFourStarCount(commentStat.getFourStarCount() + 1);
            } else {
                commentStat.setFiveStarCount(commentStat.getFiveStarCount() + 1);
            }
            // The running mean is updated before the count is bumped. For example, an average of
            // 8.0 over 4 comments plus a new 6 gives (6 + 32) / 5 = 7.6. Bumping the count first
            // would weight the old average wrongly.
            commentStat.setAvgScore((score + commentStat.getAvgScore() * commentStat.getCount()) / (commentStat.getCount() + 1));
            commentStat.setCount(commentStat.getCount() + 1);
            refreshStatView();
            // The list is cleared and refetched from the first page, so the new comment appears in
            // server order with fresh totals.
            adapter.clearData();
            adapter.notifyDataSetChanged();
            page = 0;
            loadComments();
            if (emptyCommentTip.getVisibility() == View.VISIBLE) {
                emptyCommentTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 is sent only by the own-comment lookup; any other code is left unhandled.
        switch (msg.what) {
            case 1:
                updateCommentInput();
                return true;
        }
        return false;
    }

    private void updateCommentInput() {
        if (myComment == null) {
            commentInputView.setVisibility(View.VISIBLE);
        } else {
            commentInputView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call requests the page held in `page` with 50 items. A full page installs a load-more
     * listener that calls this method again for the next page.
     */
    final void loadComments() {

        commentListView.setLoading(true);
        new CommentListApi(episodeId, page, 50) {
            @Override
            protected void onSuccess(EpisodeCommentList data) {
                super.onSuccess(data);
                commentListView.setLoading(false);
                // A null or short page means the end of the list; for example, 37 items disables
                // load-more.
                if (data.getList() == null || data.getList().size() < 50)
                    commentListView.disableLoadMore();
                else
                    commentListView.setOnLoadMoreListener(new LoadMoreListener() {

                        public void onLoadMore() {
                            loadComments();
                        }
                    });
                // The title shows the server's total item count, not the number loaded so far.
                titleBar.setTitle(getString(R.string.comment_list_title, data.getPageInfo().getTotalItem()));
                page++;
                adapter.appendData(data.getList());
                // If the adapter is still empty after appending, the episode has no comments, so
                // the empty tip is shown.
                if (adapter.getDataCount() == 0) {
                    showEmptyTip();
                } else {
                    commentListView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                refreshStatView();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // After an error, load-more stays off, and the header is still rebuilt from the
                // local stats.
                commentListView.disableLoadMore();
                if (adapter.getDataCount() == 0) {
                    showEmptyTip();
                }
                refreshStatView();
            }
        }.execute(this);
    }

    final void showEmptyTip() {
        emptyCommentTip.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh header view each time and replaces the adapter's headers with it, so repeated
     * calls do not stack headers.
     */
    final void refreshStatView() {
        statView = new EpisodeCommentStatView(EpisodeCommentListActivity.this);
        statView.headerLectureTeacher.setText(title);
        // scores are out of ten, the bar shows five stars
        statView.commentScoreBar.setScore(commentStat.getAvgScore() / 2.0F);
        // With no ratings, the numeric average is hidden and the count text becomes the no-comment
        // tip.
        if (commentStat.getCount() == 0) {
            statView.commentScoreText.setVisibility(View.GONE);
            statView.commentScoreNumber.setText(statView.getResources().getString(R.string.episode_no_comment_tip));
        } else {
            statView.commentScoreText.setVisibility(View.VISIBLE);
            // The average is shown to one decimal place; for example, 7.6 shows "7.6" while the
            // bar above shows 3.8 stars.
            statView.commentScoreText.setText(String.format("%.1f", Float.valueOf(commentStat.getAvgScore())));
            statView.commentScoreNumber.setText(String.format("%d\u4e2a\u8bc4\u5206", Integer.valueOf(commentStat.getCount())));
        }
        // Each bar's progress is computed from its bucket count together with the whole stats
        // object.
        statView.fiveStarsProgressBar.setProgress(EpisodeCommentStatView.calcProgress(commentStat.getFiveStarCount(), commentStat));
        statView.fourStarsProgressBar.setProgress(EpisodeCommentStatView.calcProgress(commentStat.getFourStarCount(), commentStat));
        statView.threeStarsProgressBar.setProgress(EpisodeCommentStatView.calcProgress(commentStat.getThreeStarCount(), commentStat));
        statView.twoStarsProgressBar.setProgress(EpisodeCommentStatView.calcProgress(commentStat.getTwoStarCount(), commentStat));
        statView.oneStarProgressBar.setProgress(EpisodeCommentStatView.calcProgress(commentStat.getOneStarCount(), commentStat));
        adapter.clearHeaders();
        adapter.addView(0, statView);
        adapter.notifyDataSetChanged();
    }
}
