/*
 * Robolectric tests of the profile screen and the helpers it starts, each run against a fresh
 * local backend with a tourist signed in and an account number stored. signIn logs in on a worker
 * thread and loads the current course set before any test builds the activity; signOut clears the
 * session singletons and stops the backend. The tests cover the cell texts and the screen each
 * cell opens, the version fetch, the live-alert switch, and the password-guarded clearing of
 * practice data. Each asynchronous result is polled for through small await helpers that idle the
 * main looper.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.activity.scan.CaptureActivity;
import com.vallenix.android.uni.activity.scan.ScanHelpActivity;
import com.vallenix.android.uni.api.profile.CheckPasswordApi;
import com.vallenix.android.uni.api.profile.EditPasswordApi;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.uni.ui.sikao.ClearDataConfirmDialog;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.service.LiveAlarmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.ApiException;
import unnamed.CommonPrefs;
import unnamed.CurrentCourseSetHolder;
import unnamed.PasswordEncryptor;
import unnamed.TouristApi;
import unnamed.UserPrefs;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Started fresh in signIn and shut down in signOut, so each test gets its own backend.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // Login and course-set loading run on a worker thread and are joined with get(), so the
        // course set is loaded before any activity is built.
        Executors.newSingleThreadExecutor().submit(() -> {
            TouristInfo tourist = TouristApi.getInstance().login("test").c();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            CurrentCourseSetHolder.getInstance().load();
            return null;
        }).get();
        // This is the number the account cell shows, which the first test expects after a
        // full-width space.
        UserPrefs.getInstance().saveAccount("13800000000");
    }

    @After
    public void signOut() throws Exception {
        // Clears the user and reloads prefs so that this test's sign-in doesn't leak into the next
        // test through the singletons.
        UserSession.getInstance().setUser(null);
        UserPrefs.getInstance().refresh();
        backend.shutdown();
    }

    @Test
    public void showsTheAccountAndCourseSetOpensItsScreensAndLogsOut() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("　13800000000", desc(profile, R.id.cell_account_info));
        // Two course sets: their row shows the current one, the quiz row is left out; not the
        // judicial exam app, so neither clearing nor exam years.
        assertEquals("教师招聘", desc(profile, R.id.cell_select_course_set));
        assertEquals(View.GONE, profile.findViewById(R.id.cell_select_quiz).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cell_clear_data).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cell_year_range).getVisibility());
        assertEquals(profile.getString(R.string.alarm_close), desc(profile, R.id.cell_alarm));

        profile.findViewById(R.id.cell_select_course_set).performClick();
        // The course-set screen is started for a result, so it is read with
        // getNextStartedActivityForResult; the other cells use plain starts, read through next.
        ShadowActivity.IntentForResult courseSet = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CourseSetSelectActivity.class.getName(), courseSet.intent.getComponent().getClassName());
        assertEquals(6, courseSet.requestCode);
        profile.findViewById(R.id.cell_account_info).performClick();
        assertEquals(AccountActivity.class.getName(), next(profile).getComponent().getClassName());
        profile.findViewById(R.id.cell_about).performClick();
        assertEquals(AboutActivity.class.getName(), next(profile).getComponent().getClassName());
        profile.findViewById(R.id.cell_in_class_test).performClick();
        assertEquals(InClassEnvironmentTestActivity.class.getName(), next(profile).getComponent().getClassName());

        // The first scan shows its guide, later ones go straight to scanning.
        profile.findViewById(R.id.cell_scan).performClick();
        assertEquals(ScanHelpActivity.class.getName(), next(profile).getComponent().getClassName());
        profile.findViewById(R.id.cell_scan).performClick();
        assertEquals(CaptureActivity.class.getName(), next(profile).getComponent().getClassName());

        // Request code 5 with RESULT_OK makes the activity show the info-changed toast; no data
        // intent is needed.
        profile.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals(profile.getString(R.string.user_center_info_changed_tip), ShadowToast.getTextOfLatestToast());

        // Logging out clears the stored user, starts another screen and finishes the profile
        // screen.
        profile.findViewById(R.id.btn_logout).performClick();
        assertNull(UserPrefs.getInstance().getUser());
        assertNotNull(next(profile));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theNewestPublishedVersionIsFetchedAndKept() throws Exception {
        // Clears the stored version first, so the loop below can tell when the fetch stores a new
        // one.
        CommonPrefs.getInstance().setVersionInfo(null);
        Robolectric.buildActivity(ProfileActivity.class).setup();
        // Waits up to 400 rounds of 50 ms (about 20 s) until a version is stored or any toast
        // appears. A toast means the fetch reported something instead, and the next assert rejects
        // that.
        for (int i = 0; i < 400 && CommonPrefs.getInstance().getVersionInfo() == null && latestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNull(latestToast());
        assertEquals("1.0.0", CommonPrefs.getInstance().getVersionInfo().getCurrentVersion());
    }

    @Test
    public void theLiveAlertSwitchTurnsTheLiveRemindersOnAndOff() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        CompoundButton toggle = findSwitch(profile.findViewById(R.id.cell_live_alert));
        // Checking the switch starts the live alarm service with command 1, and unchecking starts
        // it again with command 2. Because getIntExtra defaults to 0, a missing extra fails both
        // asserts.
        toggle.setChecked(true);
        Intent on = shadowOf(profile.getApplication()).getNextStartedService();
        assertEquals(LiveAlarmService.class.getName(), on.getComponent().getClassName());
        assertEquals(1, on.getIntExtra("command", 0));
        toggle.setChecked(false);
        assertEquals(2, shadowOf(profile.getApplication()).getNextStartedService().getIntExtra("command", 0));
    }

    @Test
    public void clearingAsksForThePasswordAndTheServerChecksIt() throws Exception {
        // Sets the password on the backend first, encrypted by PasswordEncryptor, through the
        // SetPassword wrapper on a worker thread.
        Executors.newSingleThreadExecutor().submit(() -> new SetPassword(PasswordEncryptor.encrypt("secret1")).run()).get();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The test assigns the helper and runs the task directly, so it reaches the confirm dialog
        // without going through the clear-data cell, which is hidden in this app.
        profile.clearDataHelper = new ClearDataHelper(profile);
        new ClearDataHelper.SetPasswordTask(profile.clearDataHelper).execute();
        ClearDataConfirmDialog confirm = await(profile, ClearDataConfirmDialog.class);
        Dialog dialog = confirm.getDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.clear_data_message)).getText().toString().contains("请输入招教密码"));
        assertEquals("确认清空", ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText());

        // A blank password is refused here and the dialog stays.
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        awaitToast(profile.getString(R.string.tip_password_empty));
        assertTrue(dialog.isShowing());

        type(dialog, "secret2");
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        // The wrong password goes to the server, which answers with the wrong-password toast.
        awaitToast(profile.getString(R.string.user_center_tip_password_wrong));

        // Runs the task again so that a new dialog is shown for the right password.
        new ClearDataHelper.SetPasswordTask(profile.clearDataHelper).execute();
        dialog = await(profile, ClearDataConfirmDialog.class).getDialog();
        type(dialog, "secret1");
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        awaitToast("做题记录已清空");
    }

    @Test
    public void withoutAPasswordClearingLeadsToSettingOne() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.clearDataHelper = new ClearDataHelper(profile);
        // No password was set on the backend in this test, so the task shows the warning dialog
        // instead of the confirm dialog.
        new ClearDataHelper.SetPasswordTask(profile.clearDataHelper).execute();
        ClearDataHelper.NoPasswordWarningDialog warning = await(profile, ClearDataHelper.NoPasswordWarningDialog.class);
        ((android.app.AlertDialog) warning.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(EditPasswordActivity.class.getName(), next(profile).getComponent().getClassName());
    }

    @Test
    public void thePasswordCheckReportsThatNoneIsSet() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A one-slot array lets the anonymous callback store its answer; null means the callback
        // has not been called yet.
        Boolean[] reported = new Boolean[1];
        new CheckPasswordApi() {
            @Override
            public void onPasswordChecked(boolean passwordRequired) {
                reported[0] = passwordRequired;
            }
        }.execute(profile);
        // Polls until the callback fires or about 5 s pass. No password was set in this test, so
        // false is expected.
        for (int i = 0; i < 100 && reported[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.FALSE, reported[0]);
    }

    /**
     * Wraps the password API so a test can call request() directly on its own thread and receive
     * any ApiException there; the two failure callbacks do nothing.
     */
    private static final class SetPassword extends EditPasswordApi {
        SetPassword(String password) {
            super(null, password);
        }

        Void run() throws ApiException {
            return request();
        }

        @Override
        protected void onPasswordRejected() {
        }

        @Override
        protected void onOldPasswordWrong() {
        }
    }

    /**
     * Reads the description text of a profile cell, found by id under that cell's view.
     */
    private static String desc(Activity activity, int cell) {
        return ((TextView) activity.findViewById(cell).findViewById(R.id.profileDesc)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the view itself if it is a Switch, otherwise the first Switch among its direct
     * children, or null. Deeper descendants are not searched, and a view that is neither a Switch
     * nor a ViewGroup throws ClassCastException.
     */
    private static CompoundButton findSwitch(View view) {
        if (view instanceof Switch) {
            return (Switch) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Switch) {
                return (Switch) group.getChildAt(i);
            }
        }
        return null;
    }

    private static void type(Dialog dialog, String text) {
        ((RichInputCell) dialog.findViewById(R.id.clear_data_input)).getInputView().setText(text);
    }

    /**
     * Polls until the fragment manager holds a fragment tagged with the class's name and that
     * fragment's dialog exists, for at most 100 rounds of 50 ms. If time runs out it may return
     * null or a fragment that has no dialog.
     */
    private static <T extends DialogFragment> T await(Activity activity, Class<T> type) throws InterruptedException {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        for (int i = 0; i < 100 && (fragments.findFragmentByTag(type.getName()) == null
                || ((DialogFragment) fragments.findFragmentByTag(type.getName())).getDialog() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return type.cast(fragments.findFragmentByTag(type.getName()));
    }

    /**
     * Polls like await, but for a toast's text read through latestToast, and asserts that text at
     * the end.
     */
    private static void awaitToast(String toast) throws InterruptedException {
        for (int i = 0; i < 100 && !toast.equals(latestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(toast, latestToast());
    }

    /**
     * The latest toast's text, also of one that shows its text in its own view.
     */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast that has no view of its own, Robolectric's recorded text is
        // used.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }
}
