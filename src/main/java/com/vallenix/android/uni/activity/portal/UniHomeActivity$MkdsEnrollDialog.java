/*
 * Shows an enroll prompt for the exam in the MkdsInfo parcelled under "mkds": onCreate reads it,
 * and the title and message getters format its subject and time window. The buttons store the
 * user's choice in LocalPrefs under per-exam keys, which UniHomeActivity.checkEnrollTip reads to
 * decide whether to prompt again. The positive button sets a disable flag. The negative button
 * raises a delay counter and snapshots the current submitted-exercise count.
 */
package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;

import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LocalPrefs;
import unnamed.PrefKeys;

public class UniHomeActivity$MkdsEnrollDialog extends DefaultAlertDialogFragment
{

    private MkdsInfo mkdsInfo;

    @Override
    protected final String getTitle()
    {
        return String.format("\u6700\u65B0%s\u5F00\u59CB\u62A5\u540D\u5566", new Object[] {
            mkdsInfo.getSubject()
        });
    }

    @Override
    protected final String getMessage()
    {
        Object[] args = new Object[1];
        long startTime = mkdsInfo.getStartTime();
        long endTime = mkdsInfo.getEndTime();
        // Minutes are zero-padded, so a time of 9:05 prints as 9:05.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("M\u6708d\u53F7H:mm");
        SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");
        // The start is formatted with month, day and time, but the end with time only, so an end
        // on a later day shows no date.
        args[0] = (new StringBuilder()).append(dateTimeFormat.format(new Date(startTime))).append("-").append(timeFormat.format(new Date(endTime))).toString();
        return String.format("\u8003\u8BD5\u65F6\u95F4: %s", args);
    }

    @Override
    protected final String getPositiveButtonLabel()
    {
        return "\u7ACB\u5373\u62A5\u540D";
    }

    @Override
    protected final String getNegativeButtonLabel()
    {
        return "\u7A0D\u540E\u518D\u8BF4";
    }

    @Override
    protected final void onPositiveButtonClick()
    {
        super.onPositiveButtonClick();
        LocalPrefs.getInstance().putBoolean(PrefKeys.withId("mkds.enrollTip.disable", mkdsInfo.getId()), true);
    }

    @Override
    protected final void onNegativeButtonClick()
    {
        super.onNegativeButtonClick();
        LocalPrefs prefs = LocalPrefs.getInstance();
        prefs.increment(PrefKeys.withId("mkds.enrollTip.delay", mkdsInfo.getId()));
        // checkEnrollTip subtracts this snapshot from the live count and prompts a second time
        // once 4 more exercises have been submitted.
        prefs.putInt(PrefKeys.withId("mkds.enrollTip.exercise.num", mkdsInfo.getId()), prefs.getInt(LocalPrefs.userKey("exercise.submit.num"), 0));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Every getter dereferences mkdsInfo, so it must be set here from the bundle that
        // showEnrollDialog builds.
        mkdsInfo = (MkdsInfo)getArguments().getParcelable("mkds");
    }
}
