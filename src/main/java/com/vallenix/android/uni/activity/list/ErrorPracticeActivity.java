/*
 * Shows the error-practice screen: it hosts an ErrorHistoryFragment, created with
 * createArguments(true), inside the container view under a back bar.
 */
package com.vallenix.android.uni.activity.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.fragment.list.ErrorHistoryFragment;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

public class ErrorPracticeActivity extends BaseCourseActivity
{
	@ViewId(R.id.title_bar)
	private BackBar titleBar;

	@Override
	protected final int getLayoutId()
	{
		return R.layout.list_activity_error_practice;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

		// After a recreation the fragment manager restores the fragment it already holds, so a new
		// one is added only when none is found. This keeps a second copy from stacking in the
		// container. The title is set only on this first-creation path.
		if (fragment == null)
		{
			fragment = new ErrorHistoryFragment();
			fragment.setArguments(ErrorHistoryFragment.createArguments(true));
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
			titleBar.setTitle("错题练习");
		}
	}
}
