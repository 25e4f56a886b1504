/*
 * Shows an exercise result screen. The combo count, the reward count and the record banner come
 * from request parameters, while the per-question answer grid is fetched from the network for the
 * exercise. onCreate runs initViews, initListeners and loadReport in that order: initListeners
 * needs the adapter that initViews creates, and loadReport fills that adapter's list on success.
 * Tapping an answer cell opens the solution page at that cell's index, tapping the analysis view
 * opens it at index 0, and each logs a click event.
 */
package com.vallenix.android.zjcombo.ui.report;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.uni.data.question.report.ExerciseReport;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjcombo.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AnswerAdapter;
import unnamed.ClickStatHelper;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ScreenUtil;
import unnamed.StatusBarHelper;
import unnamed.UrlBuilder;

@Route("/{tiCourse}/zjcombo/report/{exerciseId}")
public class ZJComboReportActivity extends BaseActivity implements View.OnClickListener {

    @PathVariable
    public String tiCourse;

    @PathVariable
    public long exerciseId;

    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewComboCount)
    public TextView viewComboCount;
    @BindView(R.id.viewFbCount)
    public TextView viewFbCount;
    @BindView(R.id.viewAnswer)
    public RecyclerView viewAnswer;
    @BindView(R.id.viewRecordContainer)
    public View viewRecordContainer;
    @BindView(R.id.viewAnalysis)
    public View viewAnalysis;

    @RequestParam
    public boolean newRecord;
    @RequestParam
    public int comboCount;
    @RequestParam
    public int rewardCount;

    public AnswerAdapter answerAdapter;

    /**
     * Sets up a transparent full-screen status bar with dark text, a five-column answer grid
     * spaced by a custom decoration, and the header counts and record banner.
     */
    public final void initViews() {
        StatusBarHelper.setFullScreen(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarHelper.setDarkText(getWindow());

        // Worked numbers, taking dp(1) as 3 px on a 1080 px screen: itemWidth = 96 and hintSpace =
        // 1080 - 90 = 990. That makes defaultSpan = 990 / 5 = 198 and itemSpace = (990 - 120 -
        // 480) / 4 = 97, with integer division dropping the 0.5.
        final int itemWidth = DensityUtils.dp(32);
        int hintSpace = ScreenUtil.getScreenWidth() - DensityUtils.dp(30);
        int defaultSpan = hintSpace / 5;
        final int itemSpace = (hintSpace - DensityUtils.dp(40) - itemWidth * 5) / 4;

        // The span count 5 must match the 5s in the width arithmetic above and in the decoration's
        // pos % 5. Changing one without the others misaligns the columns.
        viewAnswer.setLayoutManager(new GridLayoutManager(this, 5));
        answerAdapter = new AnswerAdapter();
        viewAnswer.setAdapter(answerAdapter);
        viewAnswer.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Only the left inset is set; super leaves the other sides at zero. If each grid cell
            // is defaultSpan wide, the item in column c starts at c * defaultSpan + left = 20dp +
            // c * (itemWidth + itemSpace), so the columns sit a fixed gap apart whatever the
            // screen width. With the numbers above, column 2 gets 60 + 2 * (96 + 97 - 198) = 50
            // px.
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Column 0 gets the plain 20 dp margin. If getChildAdapterPosition returns -1
                // (NO_POSITION), Java's -1 % 5 is -1, so the else branch runs with a factor of -1.
                if (pos % 5 == 0) {
                    outRect.left = DensityUtils.dp(20);
                } else {
                    outRect.left = DensityUtils.dp(20) + (pos % 5) * (itemWidth + itemSpace - defaultSpan);
                }
            }
        });

        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        viewComboCount.setText(String.valueOf(comboCount));
        viewFbCount.setText(String.valueOf(rewardCount));
        if (newRecord) {
            viewRecordContainer.setVisibility(View.VISIBLE);
        } else {
            viewRecordContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the report for tiCourse and exerciseId on the io scheduler and delivers the result
     * on the main scheduler. A progress dialog opens when the subscription starts and is dismissed
     * in onFinish.
     */
    public final void loadReport() {
        UrlBuilder.forCourse(tiCourse)
                .forExercise(exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(disposable -> getDialogManager().showProgress(ZJComboReportActivity.this, ""))
                .subscribe(new ApiObserverCommon<ExerciseReport>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ZJComboReportActivity.this.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(ExerciseReport exerciseReport) {
                        // Clearing before addAll replaces the list instead of appending to it, so
                        // loading again does not duplicate cells. notifyDataSetChanged then
                        // redraws the whole grid.
                        answerAdapter.answers.clear();
                        answerAdapter.answers.addAll(CollectionUtils.toList(exerciseReport.getAnswers()));
                        answerAdapter.notifyDataSetChanged();
                    }

                });
    }
    
    /**
     * Assigns to answerAdapter, so it must run after initViews has created the adapter, or this
     * line throws a NullPointerException.
     */
    public final void initListeners() {
        answerAdapter.listener = (index, report, view) -> {
            // For example, course c, exercise 12 and a tapped cell at index 3 give the path
            // /c/exercise/12/solution?index=3.
            Router.getInstance().open(getActivity(), String.format("/%s/exercise/%s/solution?index=%s", tiCourse, exerciseId, index));
            ClickStatHelper.trackClick(view, "tc_standpractice_result_partanswer");
        };
        viewAnalysis.setOnClickListener(this);
        viewBack.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zjcombo_report_activity;
    }

    @Override
    public String getPageName() {
        return "tc_standpractice_result";
    }

    /**
     * The order matters: initViews builds the adapter, initListeners attaches to it, and
     * loadReport fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        loadReport();
    }

    /**
     * The back view closes the screen, and the analysis view opens the solution page at the first
     * question.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewAnalysis) {
            Router router = Router.getInstance();
            getActivity();
            router.open(this, String.format("/%s/exercise/%s/solution?index=%s", tiCourse, exerciseId, 0));
            ClickStatHelper.trackClick(v, "tc_standpractice_result_answer");
        }
        // Runs for every click that reaches this method, including the back view and ids that
        // match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
