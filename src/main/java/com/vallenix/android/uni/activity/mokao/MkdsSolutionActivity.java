/*
 * Shows mock-exam solutions through the base solution screen. It reads from MkdsExerciseStore,
 * fetches pages with MkdsSolutionApi tied to exerciseId, and turns off favorites, notes and the
 * bar's more button.
 */
package com.vallenix.android.uni.activity.mokao;

import android.os.Bundle;

import com.vallenix.android.uni.activity.question.SolutionActivity;
import com.vallenix.android.uni.fragment.UniSolutionFragment;
import com.vallenix.android.uni.fragment.dialog.QuestionMoreDialogFragment;

import unnamed.ExerciseStore;
import unnamed.MkdsExerciseStore;
import unnamed.MkdsSolutionApi;
import unnamed.SolutionApi;

public class MkdsSolutionActivity extends SolutionActivity
{
	@Override
    protected final ExerciseStore getExerciseStore()
    {
	    return MkdsExerciseStore.getInstance();
    }

	@Override
    protected final void setupSolutionFragment(UniSolutionFragment solutionFragment)
    {
		super.setupSolutionFragment(solutionFragment);
		// Favorites and notes are turned off on each fragment after the base setup runs, so the
		// base cannot re-enable them.
		solutionFragment.favoriteEnabled = false;
		solutionFragment.noteEnabled = false;
    }
	
	@Override
	protected final void setupViews()
	{
		super.setupViews();
		getSolutionBar().setMoreEnabled(false);
	}

	@Override
	protected final Bundle createSolutionMoreArguments(int index, int resourceType)
    {
	    return QuestionMoreDialogFragment.newSolutionArguments(getCourseId(), resourceType, index);
    }

	@Override
	protected final SolutionApi createSolutionApi(int index, int fetchSize, int[] questionIds)
    {
	    // The fetch is tied to this screen's exerciseId along with the page index, fetch size and
	    // question ids.
	    return new MkdsSolutionApi(index, fetchSize, questionIds, exerciseId);
    }
}
