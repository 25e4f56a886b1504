/*
 * Hosts a study room: it loads the lesson through ZixiRoomPresenter and then either sends the user
 * to playback or starts a RoomSession, and it switches between room, exercise and report fragments
 * as the presenter calls its RoomNavigator methods. currentFragment holds the first screen shown,
 * not the latest, and each back handler compares against it to choose between finishing and
 * returning to that entry screen. Submitting an exercise submits the session once and moves to the
 * report, while the Q&A path routes to another screen and finishes shortly after. The exercise's
 * tiku prefix is saved across recreation so a TiCourseViewModel can be rebuilt in onCreate.
 */
package com.vallenix.android.module.zixi.room;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.apis.ZixiTiApi;
import com.vallenix.android.module.zixi.room.exercise.ExerciseFragment;
import com.vallenix.android.module.zixi.room.report.ReportFragment;
import com.vallenix.android.module.zixi.room.room.RoomFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.zixi.common.data.ZixiLesson;

import java.util.List;
import java.util.Locale;

import unnamed.FragmentTransactions;
import unnamed.RoomNavigator;
import unnamed.RoomSession;
import unnamed.RoomView;
import unnamed.SessionRequest;
import unnamed.StatusBarHelper;
import unnamed.TiCourseViewModel;
import unnamed.ViewModelProviders;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

public class RoomActivity extends BaseActivity implements RoomView, RoomNavigator {
    /**
     * Route path values; a zixiId of 0 makes onCreate stop before any presenter exists.
     */
    @PathVariable
    private long zixiId;
    @PathVariable
    private long lessonId;

    /**
     * Request parameters; the tiCourse field is only passed on to the playback route.
     */
    @RequestParam
    private long bizId;
    @RequestParam
    private String tiCourse;

    /**
     * Started when a non-playback lesson loads; submitSession sets it to null after submitting, so
     * onDestroy releases only a session that was never submitted.
     */
    private RoomSession session;
    /**
     * The first fragment shown, set only while null; cleared when the exercise it points to is
     * submitted.
     */
    private Fragment currentFragment;
    private ZixiRoomPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no room id nothing else is set up and presenter stays null, which
        // onSaveInstanceState checks for.
        if (zixiId == 0) {
            toastNotSupport();
            return;
        }

        StatusBarHelper.transparentStatusBar(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        presenter = new ZixiRoomPresenter(this, zixiId, lessonId, bizId);
        presenter.attachView(this);
        presenter.loadLesson();
        // Every lesson value delivered here goes to onLessonLoaded, which removes this observer
        // only on the playback branch.
        presenter.lesson.observe(this, this::onLessonLoaded);

        // 重建TiCourse
        restoreTiCourse(savedInstanceState);
    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper.transparentStatusBar(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
    }

    private void onLessonLoaded(ZixiLesson lesson) {
        // A status of 3 removes the lesson observers, so no later value can route again, then
        // opens the playback route for this lesson and finishes; any other status starts a session
        // with the presenter's session data.
        if (lesson.getStudyRoom().getStatus() == 3) {
            // 跳转回放
            presenter.lesson.removeObservers(this);

            final RouteRequest routeRequest = new RouteRequest.Builder()
                    .path(String.format(Locale.CHINESE, "/studyroom/playback/%d/%s", lesson.getId(), lessonId))
                    .param("zixiRoomDetail", lesson)
                    .param("tiCourse", tiCourse)
                    .build();
            Router.get().route(this, routeRequest);
            finish();
        } else {
            session = new RoomSession(zixiId);
            session.start(presenter.getSessionData());
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves nothing when onCreate stopped early or no exercise is known yet; otherwise the
        // prefix is read back by restoreTiCourse.
        if (presenter == null) return;
        if (presenter.exercise.getValue() == null) return;

        final ZixiLesson.Exercise exercise = presenter.exercise.getValue();
        outState.putString("tiCourse", exercise.getTikuPrefix());
    }

    private void restoreTiCourse(final Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        String tiCourse = savedInstanceState.getString("tiCourse");
        if (TextUtils.isEmpty(tiCourse)) return;
        // The returned model is not kept; the call is made for its effect of creating or fetching
        // a TiCourseViewModel built from the saved prefix.
        ViewModelProviders.of(getActivity(), new TiCourseViewModel.Factory(tiCourse, false)).get(TiCourseViewModel.class);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy; this is skipped when the session was submitted or never
        // started.
        if (session != null) session.release();
        super.onDestroy();
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void showLoading() {
        getDialogManager().showProgress(this, "");
    }

    @Override
    public void hideLoading() {
        getDialogManager().dismissProgress();
    }

    @Override
    public void onEnterRoomError(Throwable throwable) {
        getDialogManager().dismissProgress();
        ToastUtils.showError("进入教室失败，请稍后重试");
        finish();
    }

    @Override
    public void onLiveError(int code) {
        // 404 is taken as a lesson that has not begun and closes the room; any other code only
        // shows a toast with that code.
        if (404 == code) {
            ToastUtils.showError("课程还未开始");
            finish();
        } else {
            ToastUtils.showError("直播课出错:" + code);
        }
    }

    @Override
    public void toRoom() {
        logStep("toRoom");
        // Fragments are found by their class name as tag and added only when missing, so going
        // back to a screen reuses its instance.
        RoomFragment roomFragment = (RoomFragment) getSupportFragmentManager().findFragmentByTag(RoomFragment.class.getName());
        if (roomFragment == null) {
            roomFragment = new RoomFragment();
            FragmentTransactions.add(getSupportFragmentManager(), roomFragment, android.R.id.content, R.anim.activity_in, false);
        }
        // Only the first screen shown becomes currentFragment, which marks where back navigation
        // ends.
        if (currentFragment == null) {
            currentFragment = roomFragment;
        }
        switchFragment(roomFragment);
        StatusBarHelper.setStatusBarLightMode(getWindow());
    }

    @Override
    public void onBack() {
        RoomFragment roomFragment = (RoomFragment) getSupportFragmentManager().findFragmentByTag(RoomFragment.class.getName());
        // Back from the room, or before any screen was shown, finishes; if the entry screen was
        // the exercise or report, this switches back to it.
        if (currentFragment == roomFragment || currentFragment == null) {
            finish();
        } else {
            switchFragment(currentFragment);
            StatusBarHelper.setStatusBarLightMode(getWindow());
        }
    }

    @Override
    public void toExercise() {
        logStep("toExercise");
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        if (exerciseFragment == null) {
            exerciseFragment = new ExerciseFragment();
            FragmentTransactions.add(getSupportFragmentManager(), exerciseFragment, android.R.id.content, R.anim.activity_in, false);
        }
        if (currentFragment == null) {
            currentFragment = exerciseFragment;
        }
        switchFragment(exerciseFragment);
        StatusBarHelper.setStatusBarDarkMode(getWindow());
    }

    @Override
    public void refreshExercise() {
        final ExerciseFragment fragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public void onExerciseSubmitted(long tikuExerciseId) {
        // The session is submitted before the exercise is left, and only once, because
        // submitSession clears it.
        submitSession();
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        // If the exercise was the entry screen, clearing currentFragment lets toReport make the
        // report the new entry, so back from the report then finishes.
        if (currentFragment == exerciseFragment) {
            currentFragment = null;
        }
        FragmentTransactions.exit(exerciseFragment, R.anim.activity_out);
        // Records the submitted id on the presenter's exercise; toQa skips its fetch when this id
        // is above 0.
        presenter.exercise.getValue().tikuExerciseId = tikuExerciseId;
        presenter.roomState.setValue(ZixiRoomPresenter.RoomState.REPORT);
        toReport();
    }

    @Override
    public void onExerciseBack() {
        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentByTag(ExerciseFragment.class.getName());
        // Back finishes when the exercise was the entry screen; otherwise it returns to the room.
        if (currentFragment == exerciseFragment) {
            finish();
        } else {
            toRoom();
        }
    }

    @Override
    public void toReport() {
        logStep("toReport");
        ReportFragment reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
            FragmentTransactions.add(getSupportFragmentManager(), reportFragment, android.R.id.content, R.anim.activity_in, false);
        }
        if (currentFragment == null) {
            currentFragment = reportFragment;
        }
        switchFragment(reportFragment);
        StatusBarHelper.setStatusBarDarkMode(getWindow());
    }

    /**
     * Showing the entry screen fades it in while the others leave with activity_out; any other
     * target enters with activity_in while the others fade out. Here out holds the show animation
     * and in the hide animation.
     */
    private void switchFragment(Fragment fragment) {
        int out, in;
        if (fragment == currentFragment) {
            out = android.R.anim.fade_in;
            in = R.anim.activity_out;
        } else {
            out = R.anim.activity_in;
            in = android.R.anim.fade_out;
        }
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment i : fragments) {
            // Each other visible fragment is hidden, so only the target stays visible.
            if (i != fragment && i.isVisible()) {
                FragmentTransactions.hide(getSupportFragmentManager(), i, in);
            }
        }
        FragmentTransactions.show(getSupportFragmentManager(), fragment, out);

        View content = findViewById(android.R.id.content);
        // Posted to the content view so insets are requested again on a later pass, after the show
        // and hide calls above.
        content.post(() -> applyWindowInsets(content));
    }

    private static void applyWindowInsets(View view) {
        // requestApplyInsets exists from API 20; older versions use requestFitSystemWindows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            view.requestApplyInsets();
        } else {
            view.requestFitSystemWindows();
        }
    }

    @Override
    public void onReportBack() {
        ReportFragment reportFragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag(
                ReportFragment.class.getName());
        if (currentFragment == reportFragment) {
            finish();
        } else {
            toRoom();
        }
    }

    @Override
    public void toQa() {
        logStep("toQA");
        // Leaves the live room first, then works out the exercise id for Q&A.
        presenter.leaveRoom();
        final PrefixEpisode episode = presenter.lesson.getValue().getStudyRoom().getEpisode();
        ZixiLesson.Exercise exercise = presenter.exercise.getValue();
        final long exerciseId = exercise.getTikuExerciseId();
        final String tiCourse = exercise.getTikuPrefix();

        // A known id goes straight to Q&A; otherwise the exercise is fetched by its sheet id and
        // the returned id is used, so a fetch that returns id 0 ends in the failure toast in
        // startQa.
        if (exerciseId > 0) {
            startQa(episode, tiCourse, exerciseId);
        } else {
            ZixiTiApi.create()
                    .getExercise(tiCourse, exercise.tiSheetId, 115, "ubb")
                    .subscribe(new ApiObserverNew<BaseRsp<Exercise>>() {
                        @Override
                        public void onSuccess(BaseRsp<Exercise> exerciseBaseRsp) {
                            startQa(episode, tiCourse, exerciseBaseRsp.getData().getId());
                        }
                    });
        }
    }

    private void startQa(final PrefixEpisode episode, final String tiCourse, final long exerciseId) {
        if (exerciseId > 0) {
            final RouteRequest routeRequest = new RouteRequest.Builder()
                    .path(String.format("/zixi/qa/%s/%s", episode.getKePrefix(), episode.getId()))
                    .param("tiCourse", tiCourse)
                    .param("exerciseId", exerciseId)
                    .param("favoriteEnable", false)
                    .param("endClassRedirectUrl", String.format("/studyroom/playback/%s/%s?tiCourse=%s", zixiId, lessonId, tiCourse))
                    .param("bizId", episode.getBizId())
                    .param("bizType", episode.getBizType())
                    .build();
            Router.get().route(this, routeRequest);
            final View content = findViewById(android.R.id.content);
            // Finishing waits 300 ms after routing, posted on the content view, so the Q&A screen
            // starts before this one closes.
            content.postDelayed(this::finishActivity, 300);
        } else {
            ToastUtils.show("练习创建失败，请尝试重新进入自习室");
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEndClass() {
        logStep("endClass");
        ToastUtils.show("下课啦");
        finish();
    }

    @Override
    public ZixiRoomPresenter getPresenter() {
        return presenter;
    }

    /**
     * Submits at most once per session; clearing the field also keeps onDestroy from releasing it.
     */
    private void submitSession() {
        if (session != null) {
            session.submit(SessionRequest.create(zixiId, lessonId));
            session = null;
        }
    }
}
