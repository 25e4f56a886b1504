package com.vallenix.android.uni.feature.interviewTraining.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

public class WeeklyIntenviewEnrollActivity$EnrollDialog extends FbProgressDialogFragment
{
	/**
	 * Progress text shown while the attend request runs.
	 */
	@Override
	protected final String getProgressMessage()
	{
		return getString(R.string.mkds_dialog_enroll);
	}
}
