package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

public class WeeklyIntenviewEnrollActivity$LoadingDialog extends ProgressDialogFragment
{
	/**
	 * Progress text shown while the weekly summary loads.
	 */
	@Override
	protected final String getProgressMessage()
	{
		return getString(R.string.loading);
	}
}
