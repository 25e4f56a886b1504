/*
 * Shows the result report of a mock exam. Exercises come from MkdsExerciseStore, and after the
 * base data is prepared the MkdsInfo is looked up by exerciseId and the latest jam version. That
 * info feeds the report fragment and counts toward data readiness; solutions open in
 * MkdsSolutionActivity.
 */
package com.vallenix.android.uni.activity.mokao;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.fragment.MkdsReportFragment;
import com.vallenix.android.uni.fragment.base.BaseExerciseReportFragment;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.ExerciseStore;
import unnamed.MkdsExerciseStore;
import unnamed.MkdsInfoStore;
import unnamed.MkdsLatestInfoStore;
import unnamed.RequestException;

public class MkdsReportActivity extends ReportActivity
{
	private MkdsInfo mkdsInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final ExerciseStore getExerciseStore()
	{
		return MkdsExerciseStore.getInstance();
	}

	@Override
	protected final BaseExerciseReportFragment createReportFragment()
	{
		return MkdsReportFragment.newInstance(mkdsInfo);
	}

	@Override
	protected final boolean isDataReady()
	{
		// The report waits on the mock-exam info as well as the base data.
		return mkdsInfo != null && super.isDataReady();
	}

	@Override
	protected final void prepareData() throws ApiException, RequestException
	{
		super.prepareData();
		// Lookup failures are printed and swallowed, leaving mkdsInfo null, so isDataReady reports
		// false.
		try
		{
			MkdsLatestInfo mkdsLatestInfo = MkdsLatestInfoStore.getInstance().getLatestInfo();
			mkdsInfo = MkdsInfoStore.getInstance().getMkdsInfo(exerciseId, mkdsLatestInfo.getJamVersion());
		}
		catch (ApiException e)
		{
			e.printStackTrace();
		}
		catch (RequestException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected final boolean isFinishOnLoadError()
	{
		return true;
	}

	@Override
	protected final void openSolution(int questionId, int exerciseId, int index, int showAnswer, int showSolution)
	{
		// Forwards the exercise id, the question index and showAnswer under "mode"; showSolution
		// is not passed on.
		Intent intent = ActivityNavigator.createIntent(MkdsReportActivity.this, MkdsSolutionActivity.class, questionId);
		intent.putExtra("exerciseId", exerciseId);
		intent.putExtra("questionIndex", index);
		intent.putExtra("mode", showAnswer);
		intent.putExtra("from", 10);
		ActivityNavigator.startActivity(MkdsReportActivity.this, intent, true);
	}
}
