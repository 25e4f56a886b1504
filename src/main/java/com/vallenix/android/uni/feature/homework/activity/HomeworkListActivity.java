/*
 * Shows the user's homework list and opens each item in the screen that matches its status.
 * onCreate wires the adapter and click handler, then shows any cached list for the current course
 * set at once. Each onResume resets the paging cursor and reloads. loadList runs in two stages: it
 * fetches lecture summaries to fill homeworkIds, then requests homework for those ids 20 at a
 * time, keyed by lastPublishTime. homeworkIds, lastPublishTime and the adapter are shared by all
 * these callbacks, and updateEmptyView switches between the list and the empty tip after each
 * change.
 */
package com.vallenix.android.uni.feature.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.feature.homework.api.LectureSummaryApi;
import com.vallenix.android.uni.feature.homework.data.LectureSummary;
import com.vallenix.android.uni.feature.homework.data.UserHomework;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.CacheStore;
import unnamed.CurrentCourseSetHolder;
import unnamed.HomeworkLogic;
import unnamed.LoadMoreListener;
import unnamed.ToastUtil;
import unnamed.UserHomeworkAdapter;
import unnamed.UserHomeworkListApi;

public class HomeworkListActivity
        extends BaseActivity {
    UserHomeworkAdapter adapter;
    /**
     * Lecture ids from the first loading stage. Once non-empty they are reused by every later
     * loadList call, and the lecture request is not repeated while the activity lives.
     */
    List<Long> homeworkIds = new ArrayList<Long>();
    /**
     * Paging cursor: 0 means the next response is a first page that replaces the adapter contents.
     * Otherwise it holds the last loaded item's publish time.
     */
    long lastPublishTime = 0;

    @ViewId(R.id.list_wrapper)
    private ViewGroup listWrapper;
    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;
    @ViewId(R.id.title_bar)
    private BackAndFinishBar titleBar;

    @Override
    protected final int getLayoutId() {
        return R.layout.homework_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.onEvent(this, "fb_func_homework_exercise");

        adapter = new UserHomeworkAdapter(this);
        adapter.appendItems(new ArrayList<UserHomework>());
        listView.setAdapter(adapter);
        // No load-more trigger is active until a full page of 20 arrives and loadList registers
        // one.
        listView.setLoadComplete();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserHomework uh = (UserHomework) adapter.getItem(position);
                long homeworkId = uh.getHomework().getId();
                int sheetId = uh.getHomework().getSheet().getId();
                long exerciseId = uh.getExerciseId();
                // Status -1 starts a new exercise from the homework's sheet. Status 0 resumes the
                // existing exercise in HomeworkQuestionActivity. Any other value opens the report
                // for that exercise.
                switch (uh.getStatus()) {
                    case -1: {
                        MobclickAgent.onEvent(HomeworkListActivity.this, "homework_enter_exercise");
                        CreateExerciseApi.CreateExerciseForm createForm = CreateExerciseApi.CreateExerciseForm.genHomeworkForm(sheetId);
                        ActivityNavigator.startExercise(HomeworkListActivity.this, 33,
                                createForm, homeworkId, 11);
                        break;
                    }

                    case 0: {
                        MobclickAgent.onEvent(HomeworkListActivity.this, "homework_enter_exercise");
                        Intent intent = ActivityNavigator.createIntent(HomeworkListActivity.this, HomeworkQuestionActivity.class, 33);
                        intent.putExtra("exerciseId", (int) exerciseId);
                        intent.putExtra("from", 11);
                        // HomeworkQuestionActivity reads this extra and finishes with a toast when
                        // it is absent.
                        intent.putExtra("id.homework", homeworkId);
                        ActivityNavigator.start(HomeworkListActivity.this, intent, true);
                        break;
                    }

                    default:
                        MobclickAgent.onEvent(HomeworkListActivity.this, "homework_enter_report");
                        ActivityNavigator.toReport(HomeworkListActivity.this, 33, (int) exerciseId, uh.getHomework().getId(), 11, false);
                        break;
                }
            }
        });


        // The key is the course-set prefix plus a suffix, so each course set has its own cache
        // entry. A null result means nothing is cached, and the list stays empty.
        List<UserHomework> cachedList =
                CacheStore.getInstance().get(buildCacheKey(CurrentCourseSetHolder.getInstance().getPrefix()),
                        new TypeToken<List<UserHomework>>() {
                        }, true);
        adapter.clearItems();
        if (cachedList != null) {
            adapter.appendItems(cachedList);
        }

        updateEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the cursor makes the reload replace the list from the first page instead of
        // appending.
        lastPublishTime = 0;
        // A spinner and failure toast are used only when nothing is shown yet. With cached items,
        // refresh is false and a failed load quietly leaves the cached list in place.
        loadList(adapter.getItemCount() == 0);
        HomeworkLogic.getInstance().setHasNewHomework(false);
    }

    public static String buildCacheKey(String courseSet) {
        // A prefix "abc" gives the key "abc_homework.list".
        return courseSet + "_" + "homework.list";
    }

    // Lecture ids are fetched first; the homework of those lectures is then loaded page by page.
    private void loadList(final boolean refresh) {
        if (refresh) {
            ToastUtil.hideTip(listWrapper, listView);
            listView.setLoading(true);
        }

        // With no lecture ids yet, the lecture list is fetched first. On success loadList calls
        // itself with the same refresh flag and, now that ids exist, takes the homework branch.
        if (homeworkIds.size() == 0) {
            new LectureSummaryApi(0, 200) {
                @Override
                protected void onSuccess(Object rsp) {
                    LectureSummaryApi.ApiResult data = (LectureSummaryApi.ApiResult) rsp;
                    super.onSuccess(data);
                    // Clearing first keeps the ids from doubling if this stage runs again.
                    homeworkIds.clear();

                    for (LectureSummary lectureSummary : data.getDatas()) {
                        homeworkIds.add(lectureSummary.getId());
                    }

                    if (homeworkIds.size() != 0) {
                        loadList(refresh);
                    } else {
                        // No lectures means no homework can be requested, so loading ends and the
                        // empty tip is shown.
                        listView.setLoadComplete();
                        updateEmptyView();
                    }
                }

                @Override
                protected void onFailed(ApiException e) {
                    super.onFailed(e);
                    // Failures surface only on a refresh. A background reload over existing items
                    // fails without a message.
                    if (refresh) {
                        listView.setLoading(false);
                        Toast.makeText(getBaseContext(), getString(R.string.tip_load_failed_server_error), Toast.LENGTH_SHORT).show();
                        updateEmptyView();
                    }

                }
            }.call(this);
        } else {
            new UserHomeworkListApi(homeworkIds, lastPublishTime, 20) {
                @Override
                protected void onSuccess(Object rstObj) {
                    List<UserHomework> data = (List) rstObj;
                    super.onSuccess(data);
                    listView.setLoading(false);
                    // The first page replaces the cached or old items, and later pages append.
                    if (lastPublishTime == 0) {
                        adapter.clearItems();
                    }
                    adapter.appendItems(data);
                    // A short page, for example 7 items, marks the end. A full page of 20
                    // registers a listener that calls loadList(true), which appends because
                    // lastPublishTime is non-zero by then.
                    if (data.size() < 20) {
                        listView.setLoadComplete();
                    } else {
                        listView.setOnLoadMoreListener(new LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadList(true);
                            }
                        });
                    }

                    if (data.size() > 0) {
                        // The next page request passes the publish time of the last item received.
                        // An empty page leaves the cursor unchanged.
                        lastPublishTime = data.get(data.size() - 1).getHomework().getPublishTime();
                    }
                    updateEmptyView();
                }

                @Override
                protected void onFailed(ApiException e) {
                    super.onFailed(e);
                    if (refresh) {
                        listView.setLoading(false);
                        Toast.makeText(getBaseContext(), getString(R.string.tip_load_failed_server_error), Toast.LENGTH_SHORT).show();
                        updateEmptyView();
                    }
                }
            }.call(this);
        }
    }

    /**
     * notifyDataSetChanged is called only in the non-empty branch; when the adapter is empty the
     * tip replaces the list instead.
     */
    final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            ToastUtil.showTip(listWrapper, listView, getString(R.string.homework_empty_tip));
        } else {
            ToastUtil.hideTip(listWrapper, listView);
            adapter.notifyDataSetChanged();
        }
    }
}
