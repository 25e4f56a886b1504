/*
 * Drives a ListView showing a subject's keypoint tree on a home card and turns row clicks into
 * navigation. showKeyPoints wraps the incoming list and delivers it on the main thread to
 * refreshKeypoints. That method stores the card, current course and last unfinished exercise,
 * attaches a KeypointAdapter if needed and feeds it the data with a per-course cache key. The
 * adapter listener saves the expand state under that same key on each toggle. The Delegate passed
 * to the adapter reads the stored card and lastExercise to resume an exercise, create one, open a
 * question list or show a tip.
 */
package com.vallenix.android.zjhome.zjhome.keypoint;

import android.content.Context;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.gwy.question.exercise.ExerciseHelper;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.zjhome.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.DataList;
import unnamed.EventTracker;
import unnamed.ExerciseApi;
import unnamed.KeypointActions;
import unnamed.KeypointAdapter;
import unnamed.HomeCardPresenter;
import unnamed.ClickConsumer;
import unnamed.MainScheduler;
import unnamed.PageListener;
import unnamed.ReciteHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsManager;
import unnamed.ToastUtil;
import unnamed.TreeStateStore;
import unnamed.eye;
import unnamed.vre;

/**
 * 在ListView中展示科目知识点树，并处理知识点的练习点击
 */

public class ZJSubjectKeyPointView implements HomeCardPresenter {
    public final ListView listView;
    /**
     * Created lazily in refreshKeypoints and null until then; adapterListener is attached only
     * there, so it never fires before card is set.
     */
    public KeypointAdapter adapter = null;
    /**
     * Called with true after each non-null list has been applied.
     */
    public ClickConsumer<Boolean> completionCallback;
    /**
     * Expand and collapse behave alike: toggle the row at the given position, then save the
     * adapter's tree state under the same key that refreshKeypoints passes to setData.
     */
    public PageListener.Listener adapterListener = new PageListener.Listener() {
        @Override
        public void onItemExpanded(int gaPageToTrack) {
            adapter.toggleItem(gaPageToTrack);
            String cacheKey = TreeStateStore.buildKey(cacheKey(), currentCourse);
            TreeStateStore.save(cacheKey, adapter);
        }

        @Override
        public void onItemCollapsed(int gaPageToTrack) {
            adapter.toggleItem(gaPageToTrack);
            String cacheKey = TreeStateStore.buildKey(cacheKey(), currentCourse);
            TreeStateStore.save(cacheKey, adapter);
        }
    };

    /**
     * State from the latest refresh, read by cacheKey() and the Delegate.
     */
    public int currentCourse;
    public Card card;
    public BriefExerciseInfo lastExercise;

    public ZJSubjectKeyPointView(final ListView listView, ClickConsumer<Boolean> completionCallback) {
        this.listView = listView;
        this.completionCallback = completionCallback;
    }

    @Override
    public void showKeyPoints(final List<Keypoint> list, final Card card, final int coverTitleHint, final float originTitleTop) {
        // A null list is ignored: no refresh happens and completionCallback is not called.
        if (list == null) {
            return;
        }
        // The items are copied into a DataList and observed on MainScheduler.mainThread(), so
        // refreshKeypoints and the callback touch the ListView from there.
        vre.<DataList<Keypoint>>w(emitter -> {
            DataList<Keypoint> dataList = new DataList<>();
            dataList.addAll(list);
            emitter.onNext(dataList);
            emitter.onComplete();
        }).subscribeOn(eye.b())
        .observeOn(MainScheduler.mainThread())
        .subscribe(new BaseObserver<DataList<Keypoint>>() {
            @Override
            public void onSuccess(@NonNull DataList<Keypoint> dataList) {
                refreshKeypoints(dataList, card, coverTitleHint, originTitleTop);
                if (completionCallback != null) {
                    completionCallback.accept(true);
                }
            }
        });
    }

    /**
     * Depends on card, so it works only after refreshKeypoints stored one; a course set prefix p
     * gives "home_keypoint_p".
     */
    public final String cacheKey() {
        return "home_keypoint_" + card.getCourseSetPrefix();
    }

    /**
     * The card state is stored first because cacheKey() and the Delegate depend on it. With
     * coverTitleHint 1 the adapter is attached and the top offset restored only when the ListView
     * does not already hold a wrapped KeypointAdapter. Any other value attaches the adapter once,
     * when it is first created.
     */
    public final void refreshKeypoints(DataList<Keypoint> keypoints, final Card card, int coverTitleHint, float originTitleTop) {
        ZJSubjectKeyPointView.this.card = card;
        ZJSubjectKeyPointView.this.currentCourse = card.getCurrentCourse();
        // Null when the card has no unfinished exercise for its current course prefix;
        // containsKeypoint then returns false for every node.
        ZJSubjectKeyPointView.this.lastExercise = card.coursePrefixToLastUnfinishedExercise.get(card.getCurrentCoursePrefix());
        if (coverTitleHint == 1) {
            if (adapter == null) {
                adapter = new KeypointAdapter(listView.getContext(), delegate);
                adapter.setListener(adapterListener);
            }
            // ListView returns a HeaderViewListAdapter when it has header or footer views, so the
            // wrapped adapter's type is what gets checked.
            boolean hasInit = listView.getAdapter() != null
                    && listView.getAdapter() instanceof HeaderViewListAdapter
                    && (((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter() instanceof KeypointAdapter);
            if (!hasInit) {
                listView.setAdapter(adapter);
                // The float offset is truncated, so 56.8 becomes 56 pixels from the top.
                listView.setSelectionFromTop(0, (int)originTitleTop);
            }

            String cacheKey = TreeStateStore.buildKey(cacheKey(), currentCourse);
            adapter.setData(keypoints, cacheKey);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter == null) {
                adapter = new KeypointAdapter(listView.getContext(), delegate);
                adapter.setListener(adapterListener);
                listView.setAdapter(adapter);
            }

            String cacheKey = TreeStateStore.buildKey(cacheKey(), currentCourse);
            adapter.setData(keypoints, cacheKey);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by a field initializer during construction, so it is non-null whenever refreshKeypoints
     * hands it to a new KeypointAdapter.
     */
    public SubjectItemView.Delegate delegate = new SubjectItemView.Delegate() {

        @Override
        public boolean containsKeypoint(Keypoint keypoint) {
            // A linear scan of the last unfinished exercise's keypoint ids for this node's id.
            boolean containsKeypoint = false;
            if (lastExercise != null) {
                int[] keypointIds = lastExercise.getKeypointIds();
                for (int i = 0; i < keypointIds.length; i++) {
                    if (keypointIds[i] == keypoint.getId()) {
                        containsKeypoint = true;
                        break;
                    }
                }
            }
            return containsKeypoint;
        }

        @Override
        public void onKeypointClick(Keypoint keypoint, boolean isOutsideKeypoint) {
            // A positive keypoint type opens its question list, with the prefix taken from
            // CourseManager rather than the card and the name URL-encoded: prefix p, id 42 and
            // name "A B" give "/p/keypoint/42/question/list?title=A+B".
            if (keypoint.getKeypointType() > 0) {
                String coursePrefix = CourseManager.getInstance().getCoursePrefix();
                Router.getInstance().openUrl(AppContext.get(),
                        String.format("/%s/keypoint/%s/question/list?title=%s",
                                coursePrefix,
                                keypoint.getId(),
                                URLEncoder.encode(keypoint.getName())));
            } else {
                // When this is called from SubjectItemView, the flag is its no-question value,
                // true when the node's count is zero or less.
                if(isOutsideKeypoint){
                    showOutOfRangeTip();
                }
                else{
                    // The last unfinished exercise is resumed when it covers this keypoint;
                    // otherwise a new one is created for it.
                    boolean containsKeypoint = containsKeypoint(keypoint);
                    if (containsKeypoint) {
                        fetchAndOpenExercise();
                    } else {
                        createExercise(listView.getContext(), card.getCurrentCoursePrefix(), keypoint, 2);
                        trackCardEvent();
                    }
                }
            }
            // This runs after every branch, so each click is counted whatever it opened.
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("keypoint_id", keypoint.getId());
            StatisticsManager.getInstance().trackEvent(listView, "practice.click", extraData);
        }

        @Override
        public void onPractiseClick(Keypoint keypoint, boolean isOutsideKeypoint) {
            // Practice opens only for nodes with questions; otherwise the same tip as
            // onKeypointClick is shown.
            if (isOutsideKeypoint) {
                showOutOfRangeTip();
            } else {
                KeypointActions.openPractice(AppContext.get(), card.getCurrentCoursePrefix(), keypoint);
                trackCardEvent();
            }
        }

        public void showOutOfRangeTip() {
            ToastUtil.toast(AppContext.get(), R.string.tip_cant_exercise_for_outof_range);
        }

        // Used only as the fallback when the fetch fails. Recite mode 0 picks the normal route and
        // any other value the recite route: prefix p and id 7 give "/p/exercise/7" or
        // "/p/exercise/recite/7".
        public void openExercise(Context context, String coursePrefix, long exerciseId, int reqCode) {
            if (ReciteHelper.getMode() == 0) {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().uri(String.format("/%s/exercise/%s", coursePrefix, exerciseId))
                        .extra("from", reqCode)
                        .build();
                Router.getInstance().open(context, routeRequest);
            } else {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().uri(String.format("/%s/exercise/recite/%s", coursePrefix, exerciseId))
                        .extra("from", reqCode)
                        .build();
                Router.getInstance().open(context, routeRequest);
            }
        }

        // Uses the same mode split, routing to "/p/exercise/create" or
        // "/p/exercise/recite/create"; the form carries the keypoint id plus a type value that
        // differs per mode.
        public void createExercise(Context context, String coursePrefix, Keypoint keypoint, int reqCode) {
            if (ReciteHelper.getMode() == 0) {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().uri(String.format("/%s/exercise/create", coursePrefix))
                        .extra("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(keypoint.getId(), 3, ReciteHelper.getFormMode()))
                        .extra("from", reqCode)
                        .build();
                Router.getInstance().open(context, routeRequest);
            } else {
                RouteRequest routeRequest = new RouteRequest.RouteRequestBuilder().uri(String.format("/%s/exercise/recite/create", coursePrefix))
                        .extra("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(keypoint.getId(), 151, ReciteHelper.getFormMode()))
                        .extra("from", reqCode)
                        .build();
                Router.getInstance().open(context, routeRequest);
            }
        }

        // Needs lastExercise to be non-null, which containsKeypoint returning true guarantees. The
        // fetch supplies the sheet type that picks the route, and on failure the stored id is
        // opened through openExercise.
        public void fetchAndOpenExercise() {
            final String coursePrefix = card.getCurrentCoursePrefix();
            ExerciseApi.create(coursePrefix)
                    .getExercise(lastExercise.getExerciseId())
                    .subscribe(new BaseObserver<Exercise>() {
                        @Override
                        public void onSuccess(@NonNull Exercise exercise) {
                            Router
                                    .getInstance()
                                    .open(listView.getContext(), new RouteRequest
                                            .RouteRequestBuilder()
                                            .uri(ExerciseHelper.getExercisePath(coursePrefix, exercise.getId(), exercise.getSheet().getType()))
                                            .extra("from", 2)
                                            .build());
                            ExerciseHelper.getExercisePath(coursePrefix, exercise.getId(), exercise.getSheet().getType());
                        }

                        @Override
                        public void onFailed(int type, Throwable error) {
                            openExercise(listView.getContext(), coursePrefix, lastExercise.getExerciseId(), 2);
                        }
                    });
            // Tracked right after subscribing, before any result arrives, so it is counted whether
            // or not the fetch succeeds.
            trackCardEvent();
        }

        public void trackCardEvent() {
            // Without a card the event is logged bare; with one, the card title is attached as a
            // property.
            if (card == null) {
                EventTracker.onEvent(10011500L);
            } else {
                EventTracker.onEvent(10011500L, "目标考试类别", card.genCardTitle());
            }
        }

        @Override
        public boolean showAnswerCount() {
            return true;
        }
    };

}
