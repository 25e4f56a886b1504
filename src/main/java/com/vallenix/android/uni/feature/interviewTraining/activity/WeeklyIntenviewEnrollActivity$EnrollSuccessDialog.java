package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.os.Bundle;

import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;

public class WeeklyIntenviewEnrollActivity$EnrollSuccessDialog extends DefaultAlertDialogFragment
{
	private DailyInterview interview;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set by the enroll success path under the same key; saved state is the fallback, and
		// onSaveInstanceState writes it back so a recreated dialog still has the interview.
		interview = getArguments().getParcelable("interview.daily");
		if ((interview == null) && (savedInstanceState != null))
		{
			interview = savedInstanceState.getParcelable("interview.daily");
		}
	}

	@Override
	protected String getMessage()
	{
		// Uses interview without a null check, so arguments or saved state must supply it.
		return String.format("已成功报名%s%s, 上课时间为: %s",
				new Object[] { new SimpleDateFormat("M月d日").format(new Date(interview.getStartTime())),
				interview.getTitle(), AppUtils.formatTimeRange(interview.getStartTime(), interview.getEndTime()) });
	}

	@Override
	protected String getNegativeText()
	{
		return null;
	}

	@Override
	protected String getPositiveText()
	{
		return getString(R.string.confirm);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putParcelable("interview.daily", interview);
	}
}
