/*
 * Lists past mock-interview attempts as paged cards under a title bar. onCreate inflates the
 * paging view into mainContainer and creates a RemarkHistoryViewModel for the path prefix. It
 * hands that view model and a HistoryAdapter to PagingController; the adapter's loader callback is
 * the view model's loadNextPage. A custom state callback gives the empty and error states the same
 * text and icon and restyles the hint. Each card shows a title and creation time, plus either a
 * continue or a report button chosen by status. Both buttons open the exercise through
 * ExerciseNavigator with the card's status and id.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.interview_qa.student.history.ExerciseBrief;
import com.vallenix.android.module.interview_qa.student.history.RemarkHistoryViewModel;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.paging.LoadState;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.DateFormatter;
import unnamed.DimenUtil;
import unnamed.ExerciseNavigator;
import unnamed.FeatureSwitch;
import unnamed.PageNameHelper;
import unnamed.PagingAdapter;
import unnamed.PagingController;
import unnamed.PagingStateCallback;
import unnamed.SensorsTracker;
import unnamed.ViewHolderHelper;

/**
 * The path prefix comes from {kePrefix}. tiCourseSetPrefix arrives as a request parameter and is
 * passed to the adapter, navigation and tracking.
 */
@Route("/{kePrefix}/zjinterview/history")
public class HistoryActivity extends BaseActivity {

    @BindView(com.vallenix.android.module.interview_qa.R.id.title_bar)
    public TitleBar titleBar;
    @BindView(com.vallenix.android.module.interview_qa.R.id.main_container)
    public LinearLayout mainContainer;
    @PathVariable
    public String kePrefix;
    @RequestParam
    public String tiCourseSetPrefix;
    /**
     * onCreate drives it in this order: createView, init, start, then setStateCallback.
     */
    public PagingController<ExerciseBrief, Integer, HistoryItemViewHolder> pagingController = new PagingController<>();

    @Override
    public String getPageName() {
        return FeatureSwitch.isEnabled() ? "ky.mockinterview.history" : PageNameHelper.resolvePageName(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.interview_qa_activity_homework_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("历史面试");
        // The paging view is inflated against mainContainer and then added to it explicitly.
        View view = pagingController.createView(getLayoutInflater(), mainContainer);
        mainContainer.addView(view);
        // The view model receives only kePrefix; tiCourseSetPrefix goes to the adapter instead.
        RemarkHistoryViewModel viewModel = new RemarkHistoryViewModel(kePrefix);

        // Passing viewModel::loadNextPage as the adapter's paging callback ties the list's page
        // requests to this view model.
        pagingController.init(this, viewModel, new HistoryAdapter(viewModel::loadNextPage, kePrefix, tiCourseSetPrefix));
        pagingController.start();
        // The three state views are looked up by the paging library's ids inside the inflated
        // paging view, not in the activity layout.
        pagingController.setStateCallback(new PagingStateCallback(
                view.findViewById(com.vallenix.android.paging.R.id.pull_refresh_container),
                view.findViewById(com.vallenix.android.paging.R.id.loading),
                view.findViewById(com.vallenix.android.paging.R.id.hint)) {
            @Override
            public void showEmptyState(View emptyHintView) {
                super.showEmptyState(emptyHintView);
                // Empty results show the text and icon passed here, and the showHintView override
                // below then restyles them.
                showHintView(emptyHintView, "暂无面试", R.drawable.zjinterview_history_empty);
            }

            @Override
            public void showErrorState(View errorHintView) {
                super.showErrorState(errorHintView);
                // Errors reuse the empty-state text and icon, so a failed load looks the same as
                // an empty history.
                showHintView(errorHintView, "暂无面试", R.drawable.zjinterview_history_empty);
            }

            @Override
            public void showHintView(View view, String hint, int iconRes) {
                super.showHintView(view, hint, iconRes);
                // The cast assumes the hint view is a TextView. The drawable padding is 6dp, for
                // example 18px at density 3.
                TextView hintView = (TextView) view;
                hintView.setCompoundDrawablePadding(DimenUtil.dp2px(6.0F));
                // A full-alpha ARGB color.
                hintView.setTextColor(0xFFB9C3DB);
            }
        });
        SensorsTracker.trackPageView(tiCourseSetPrefix, this);
    }

    /**
     * Binds ExerciseBrief items to cards and carries the two prefixes each card needs for
     * navigation and tracking.
     */
    public static class HistoryAdapter extends PagingAdapter<ExerciseBrief, HistoryItemViewHolder> {

        public final String kePrefix;
        public final String tiCourseSetPrefix;

        public HistoryAdapter(Callback pagingCallback, String kePrefix,String tiCourseSetPrefix) {
            super(pagingCallback);
            this.kePrefix = kePrefix;
            this.tiCourseSetPrefix = tiCourseSetPrefix;
        }

        @Override
        public void bindFooterState(@NonNull RecyclerView.ViewHolder holder, int footerViewIndex, LoadState state) {
            super.bindFooterState(holder, footerViewIndex, state);
            // The no-more-data footer text is cleared after the base binding, so the end of the
            // list shows no hint.
            TextView noMoreHintView = holder.itemView.findViewById(R.id.paging_no_more_hint);
            noMoreHintView.setText("");
        }

        @Override
        public HistoryItemViewHolder onCreateItemView(@NonNull ViewGroup parent, int viewType) {
            return new HistoryItemViewHolder(parent);
        }

        @Override
        public void onBindItemView(@NonNull HistoryItemViewHolder holder, int position) {
            // bind takes its arguments in the order kePrefix, item, tiCourseSetPrefix.
            holder.bind(kePrefix, getItem(position), tiCourseSetPrefix);
            // 非首项上移，与上一张卡片重叠
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Negative 15dp, for example -45px at density 3; the first item keeps the item
            // layout's 16dp margin.
            layoutParams.topMargin = position != 0 ? -DimenUtil.dp2px(15.0F) : DimenUtil.dp2px(16.0F);
            // The params are reset on every bind, because a recycled holder can move between the
            // first position and later ones.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    public static class HistoryItemViewHolder extends RecyclerView.ViewHolder {

        public HistoryItemViewHolder(@NonNull ViewGroup parent) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjinterview_history_item, parent, false));
        }

        public void bind(String kePrefix, ExerciseBrief brief, String tiCourseSetPrefix) {
            // A status of 1 or less shows the continue button, and anything above 1 shows the
            // report button. Exactly one of the two is visible, and INVISIBLE keeps the hidden
            // one's space.
            boolean showContinue = brief.getStatus() <= 1;
            // The hosting activity is found from the item view and cast to FbActivity for
            // navigation and tracking.
            FbActivity activity = (FbActivity) ActivityUtils.findActivity(itemView);
            ViewHolderHelper helper = new ViewHolderHelper(itemView);
            helper.setText(R.id.exercise_title, brief.getInterviewQuiz().getTitle());
            // The created time is formatted by DateFormatter and placed after the exam-time label.
            helper.setText(R.id.exercise_date, String.format("考试时间：%s", DateFormatter.formatDateTime(brief.getCreatedTime())));
            helper.setVisibility(R.id.continue_exercise, showContinue ? View.VISIBLE : View.INVISIBLE);
            helper.setVisibility(R.id.to_report, showContinue ? View.INVISIBLE : View.VISIBLE);
            // The continue and report handlers are identical: the same navigation call with the
            // card's status and id, and the same tracked click name.
            helper.setOnClickListener(R.id.continue_exercise, v -> {
                ExerciseNavigator.openExercise(activity, brief.getStatus(), kePrefix, brief.getExerciseId(), tiCourseSetPrefix);
                SensorsTracker.trackClick(tiCourseSetPrefix, activity, "ky.mockinterview.history.card");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setOnClickListener(R.id.to_report, v -> {
                ExerciseNavigator.openExercise(activity, brief.getStatus(), kePrefix, brief.getExerciseId(), tiCourseSetPrefix);
                SensorsTracker.trackClick(tiCourseSetPrefix, activity, "ky.mockinterview.history.card");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
