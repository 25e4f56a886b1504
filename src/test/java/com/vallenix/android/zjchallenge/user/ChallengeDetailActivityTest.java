package com.vallenix.android.zjchallenge.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.HomeActivity;
import com.vallenix.truman.activity.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;

import unnamed.ChallengeLevelAdapter;
import unnamed.ChallengeService;
import unnamed.CourseManager;
import unnamed.Router;
import unnamed.eye;

@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailActivityTest {

    @Test
    public void showsTodayOfTheChallengeAndChecksInWhenItsSheetIsHandedIn() throws Exception {
        Backend backend = HomeActivityTest.signIn();
        try {
            // The home loads the course set's courses, among them the challenge's 教育综合知识.
            UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
            HomeActivity from = HomeActivityTest.open();
            HomeActivityTest.waitFor(() -> CourseManager.getInstance().getCourse(204) != null);
            Router.getInstance().open(from, "/zjchallenge/detail/501");
            Intent next = shadowOf(from).getNextStartedActivity();
            ActivityController<ChallengeDetailActivity> controller = Robolectric.buildActivity(ChallengeDetailActivity.class, next).setup();
            ChallengeDetailActivity activity = controller.get();
            RecyclerView levels = activity.findViewById(R.id.viewContent);
            for (int i = 0; i < 100 && (levels.getAdapter().getItemCount() < 3 || activity.taskDetail == null); i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals(501, activity.challengeId);
            assertEquals("教综7天刷题营", ((TextView) activity.findViewById(R.id.viewTitle)).getText().toString());
            // The challenge began two days ago and the user checked in on both: today is day 3, 2 of 7 days done.
            assertEquals("7天刷题营第3天，已完成28%", ((TextView) activity.findViewById(R.id.viewLabel)).getText().toString());
            // Today's header and its two levels; no summary row before today's check-in.
            assertEquals(3, levels.getAdapter().getItemCount());

            // Handing in today's question sheet checks the user in: back on the screen, 3 days are done
            // and today's summary heads the levels.
            TextView todo = level(levels, 1).actionButton;
            assertEquals("去做题", todo.getText().toString());
            todo.performClick();
            HomeActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            QuestionActivity sheet = Robolectric.buildActivity(QuestionActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            ViewPager pager = sheet.findViewById(com.vallenix.android.zhaojiao.R.id.view_pager);
            HomeActivityTest.waitFor(() -> pager.getAdapter() != null || sheet.isFinishing());
            assertEquals(9, pager.getAdapter().getCount());
            // Only the first question is answered, and right (A. 国家的教育目的).
            ((LinearLayout) pager.getChildAt(0).findViewById(com.vallenix.android.zhaojiao.R.id.container_options)).getChildAt(0).performClick();
            sheet.findViewById(com.vallenix.android.zhaojiao.R.id.btn_submit).performClick();
            HomeActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            HomeActivityTest.waitFor(() -> shadowOf(sheet).peekNextStartedActivity() != null);
            assertEquals(ReportActivity.class.getName(), shadowOf(sheet).getNextStartedActivity().getComponent().getClassName());
            // The receiver sends the check-in in the background and waits for no answer: the screen
            // is brought back only once the backend has it, or the reload can overtake it.
            for (int i = 0; i < 100 && completedDays() < 3; i++) {
                UserChallengeActivityTest.idle();
            }
            controller.pause().stop().restart().start().resume();
            // The summary and the levels come back separately: it waits for both, the level done.
            for (int i = 0; i < 100 && (levels.getAdapter().getItemCount() < 4
                    || !"查看报告".contentEquals(level(levels, 2).actionButton.getText())); i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals("7天刷题营第3天，已完成42%", ((TextView) activity.findViewById(R.id.viewLabel)).getText().toString());
            assertEquals(4, levels.getAdapter().getItemCount());
            // The level is done, and it opens its report.
            ChallengeLevelAdapter.LevelViewHolder done = level(levels, 2);
            assertEquals("查看报告", done.actionButton.getText().toString());
            // The day's summary and the level give the figures of the sheet handed in: 1 of its 9 right.
            assertEquals("题目: 9", done.questionNum.getText().toString());
            ChallengeLevelAdapter.SummaryViewHolder summary = (ChallengeLevelAdapter.SummaryViewHolder) row(levels, 1);
            assertEquals("1", summary.dtdsValue.getText().toString());
            assertEquals("/9", summary.totalCount.getText().toString());
            assertEquals("11", summary.rightValue.getText().toString());
            done.actionButton.performClick();
            ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            HomeActivityTest.waitFor(() -> report.report != null);
            assertEquals(done.level.exerciseId, report.report.getExerciseId());
            assertEquals(String.format("%.1f", report.report.getElapsedTime() / 60.0f), summary.finishTime.getText().toString());
            // Today's lecture handout, once downloaded, is handed to a viewer through the app's file provider.
            java.io.File handout = new java.io.File(activity.getFilesDir(), "material/jszpke/9002.pdf");
            handout.getParentFile().mkdirs();
            handout.createNewFile();
            level(levels, 3).questionNum.performClick();
            assertEquals("content", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        } finally {
            HomeActivityTest.signOut(backend);
        }
    }

    /** The level row at the position, as the list binds it. */
    private static ChallengeLevelAdapter.LevelViewHolder level(RecyclerView levels, int position) {
        return (ChallengeLevelAdapter.LevelViewHolder) row(levels, position);
    }

    /** The row at the position, as the list binds it. */
    private static RecyclerView.ViewHolder row(RecyclerView levels, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = levels.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(levels, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    private static int completedDays() throws Exception {
        return CompletableFuture.supplyAsync(() -> ChallengeService.getApi().getTaskDetail(501).c().getData().completeDayNumber, eye.b()).get();
    }
}
