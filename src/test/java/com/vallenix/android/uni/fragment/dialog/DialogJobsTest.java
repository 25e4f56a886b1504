/*
 * Shows each dialog fragment through the host activity's dialog manager and idles the main looper
 * so the fragment is added and builds its dialog. It then checks that dialog's views. The checks
 * cover a hidden blank description, a throttled update prompt, a confirm-only alert and a
 * non-cancelable force update. They also cover the page seek range, a progress report filtered to
 * answered practices, and the market rows. A fresh Host activity is built before each test, and
 * the update test clears the shared preference values it writes.
 */
package com.vallenix.android.uni.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.uni.data.sikao.ProgressReport;
import com.vallenix.android.uni.ui.bar.PageSeekBar;
import com.vallenix.android.zhaojiao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DataSource;
import unnamed.GsonProvider;

/**
 * The dialogs of the uni screens, each shown as its screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    /**
     * Rebuilt by open() before every test, so a dialog from one test is not present in the next.
     */
    private FbActivity activity;

    public static class Host extends FbActivity {
    }

    /**
     * getCancelText returns null here; the test below expects the cancel button and its divider to
     * be gone as a result.
     */
    public static class ConfirmOnly extends DefaultAlertDialogFragment {
        @Override
        protected String getTitleText() {
            return "提示";
        }

        @Override
        protected String getConfirmText() {
            return "好的";
        }

        @Override
        protected String getCancelText() {
            return null;
        }
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * The looper is idled after showDialog so the fragment is attached and has built its dialog
     * before getDialog is read.
     */
    private Dialog show(Class<? extends DialogFragment> type, Bundle args) {
        DialogFragment fragment = activity.getDialogManager().showDialog(type, args);
        ShadowLooper.idleMainLooper();
        return fragment.getDialog();
    }

    @Test
    public void commonDialogHidesABlankDescriptionAndCloses() {
        Bundle args = new Bundle();
        args.putString("title", "标题");
        Dialog dialog = show(CommonDialogFragment.class, args);
        assertEquals("标题", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        // No description argument is given, so the description container is expected to be hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.container_desc).getVisibility());
        // The looper is idled after the click so the dismissal is processed before isShowing is
        // checked.
        dialog.findViewById(R.id.common_dialog_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogPromptsAtMostOnceInTenDays() {
        // The Java literal becomes the JSON text 修复\\n优化, which parses to a literal backslash
        // followed by n. The dialog is expected to show this as a real line break.
        DataSource.getPrefStore().setVersionInfo(GsonProvider.fromJson(
                "{\"currentVersion\":\"2.1\",\"changeLog\":\"修复\\\\n优化\"}", VersionInfo.class));
        UpdateDialogFragment.showUpdateDialog(activity.getDialogManager()::showDialog, false);
        ShadowLooper.idleMainLooper();
        UpdateDialogFragment shown = (UpdateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UpdateDialogFragment.class.getName());
        Dialog dialog = shown.getDialog();
        assertEquals("发现新版本 2.1", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        assertEquals("修复\n优化", ((TextView) dialog.findViewById(R.id.text_description)).getText().toString());
        assertEquals("去升级", ((TextView) dialog.findViewById(R.id.common_dialog_action)).getText().toString());

        shown.dismiss();
        ShadowLooper.idleMainLooper();
        // A second prompt right after the first is suppressed: no fragment is found under the
        // class-name tag, so the stored last prompt time throttles the prompt.
        UpdateDialogFragment.showUpdateDialog(activity.getDialogManager()::showDialog, false);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.class.getName()));
        // The stored version and prompt time stay in a singleton that outlives the test.
        DataSource.getPrefStore().setVersionInfo(null);
        DataSource.getPrefStore().setLastUpdatePromptTime(0);
    }

    @Test
    public void defaultAlertShowsOnlyItsGivenButton() {
        Dialog dialog = show(ConfirmOnly.class, null);
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_divider).getVisibility());
        assertEquals("好的", ((TextView) dialog.findViewById(R.id.ok)).getText().toString());
    }

    @Test
    public void forceUpdateCannotBeCancelled() {
        DialogFragment fragment = activity.getDialogManager().showDialog(ForceUpdateDialogFragment.class, null);
        ShadowLooper.idleMainLooper();
        assertFalse(fragment.isCancelable());
        assertTrue(fragment.getDialog().isShowing());
    }

    @Test
    public void pageSeekStartsAtTheCurrentQuestion() {
        // With arguments 7, 3 and 100, the seek bar's max comes out as 6.
        Dialog dialog = show(PageSeekDialogFragment.class, PageSeekDialogFragment.newArguments(7, 3, 100));
        ShadowLooper.idleMainLooper();
        PageSeekBar bar = dialog.findViewById(R.id.page_seek_bar);
        assertEquals(6, bar.progress.getMax());
        // A tap on the root outside the bar closes the dialog without idling the looper.
        dialog.findViewById(R.id.container_root).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressReportListsOnlyAnsweredPractices() {
        // The first report has 9 answered and 7 correct, so 7/9 ≈ 77.8% and the accuracy text
        // contains 78. The second report has no answerCount and gets no row.
        ProgressReport answered = GsonProvider.fromJson("{\"count\":12,\"answerCount\":9,\"correctCount\":7}", ProgressReport.class);
        ProgressReport none = GsonProvider.fromJson("{\"count\":3}", ProgressReport.class);
        Dialog dialog = show(ProgressReportDialogFragment.class,
                ProgressReportDialogFragment.newArguments(20, new ProgressReport[]{answered, none}));
        ViewGroup container = dialog.findViewById(R.id.container_progress);
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0).findViewById(R.id.text_accuracy)).getText().toString().contains("78"));
    }

    @Test
    public void rateOffersTwoMarketsWhenNoneIsInstalled() {
        // No market app is installed in the test environment, so one row holds two fallback cells,
        // told apart by the resolvePackageName of each cell's ResolveInfo tag.
        Dialog dialog = show(RateDialogFragment.class, null);
        ViewGroup rows = dialog.findViewById(R.id.container_activities);
        assertEquals(1, rows.getChildCount());
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        assertEquals("tencent", ((android.content.pm.ResolveInfo) row.getChildAt(0).getTag()).resolvePackageName);
        assertEquals("wandoujia", ((android.content.pm.ResolveInfo) row.getChildAt(1).getTag()).resolvePackageName);
    }
}
