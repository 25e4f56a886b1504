/*
 * Shows a reminder for the exam in the MkdsInfo parcelled under "mkds", supplied by
 * UniHomeActivity.showExamReminder. The title is the exam's subject. The message combines a day
 * label, chosen by comparing the start time with today's local midnight, and the start time from
 * AppUtils.formatTime.
 */
package com.vallenix.android.uni.activity.portal;

import android.os.Bundle;

import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;

public class UniHomeActivity$MkdsExamDialog extends DefaultAlertDialogFragment
{

    private MkdsInfo mkdsInfo;

    @Override
    protected final String getTitle()
    {
        return mkdsInfo.getSubject();
    }

    @Override
    protected final String getMessage()
    {
        Object[] args = new Object[2];
        long startTime = mkdsInfo.getStartTime();
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so todayStart is
        // today's local midnight.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        long todayStart = calendar.getTimeInMillis();
        String dayLabel;
        // Bands by start time measured from today's midnight: two days ahead, the next
        // day, today, the previous day, otherwise the formatted date. 0x5265c00 is 86400000 ms,
        // one day.
        if (startTime >= 172800000L + todayStart)
        {
            // Example: a start 57 hours after todayStart lies in [48h, 72h) and gets the
            // two-days-ahead label. A start 30 hours after it falls to the else branch, fails the
            // under-one-day test and gets the next-day label.
            if (startTime < 259200000L + todayStart)
                dayLabel = "\u540E\u5929";
            else
                dayLabel = (new SimpleDateFormat("M\u6708d\u65E5")).format(new Date(startTime));
        } else
        {
            // A start exactly at today's midnight counts as today.
            if (startTime < todayStart + 0x5265c00L)
                if (startTime >= todayStart)
                    dayLabel = "\u4ECA\u5929";
                else
                if (startTime > todayStart - 0x5265c00L)
                    dayLabel = "\u6628\u5929";
                else
                    dayLabel = (new SimpleDateFormat("M\u6708d\u65E5")).format(new Date(startTime));
            else
                dayLabel = "\u660E\u5929";
        }
        args[0] = dayLabel;
        args[1] = AppUtils.formatTime(mkdsInfo.getStartTime());
        // The two %s slots sit side by side, so the day label and the time are joined with no
        // separator.
        return String.format("\u8003\u8BD5\u65F6\u95F4  %s%s", args);
    }

    @Override
    protected final String getNegativeButtonLabel()
    {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        mkdsInfo = (MkdsInfo)getArguments().getParcelable("mkds");
    }
}
