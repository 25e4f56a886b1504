/*
 * Drives a timed mock-exam question screen described by the MkdsInfo passed as "mkds.data". It
 * plugs mock-exam APIs and MkdsExerciseStore into the base question flow and reuses an exercise id
 * recorded by MkdsProgressManager. Once fragments exist, a TickTimer compares each tick with the
 * exam window. Before the start it shows a countdown and locks answering; at the start it unlocks;
 * near the end it warns at 15 minutes left. After the end it auto-submits within a two-minute
 * grace period, or else goes straight to onSubmitted. onSubmitted broadcasts "mkds.action.submit"
 * with the exam id and opens the report.
 */
package com.vallenix.android.uni.activity.mokao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.api.question.IncrUpdateExerciseApi;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.QuestionMoreDialogFragment;
import com.vallenix.android.uni.ui.question.QuestionCountDownView;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.CreateExerciseApi;
import unnamed.DataRequest;
import unnamed.ExerciseRequestListener;
import unnamed.ExerciseStore;
import unnamed.HttpApiException;
import unnamed.LocalBroadcastHelper;
import unnamed.MkdsCreateExerciseApi;
import unnamed.MkdsExerciseRequest;
import unnamed.MkdsExerciseStore;
import unnamed.MkdsProgressManager;
import unnamed.MkdsSubmitApi;
import unnamed.RequestCallback;
import unnamed.RequestException;
import unnamed.StatsLifecycle;
import unnamed.TickListener;
import unnamed.TickTimer;
import unnamed.ToastUtil;

public class MkdsQuestionActivity extends QuestionActivity
{
	@Override
    protected final CreateExerciseApi createExerciseApi(int[] paperIds)
	{
		return new MkdsCreateExerciseApi(mkdsInfo.getId(), getCourseId(), paperIds);
	}

	public static class SubmitDialog extends FbProgressDialogFragment
	{
		@Override
		protected final String getMessage()
		{
			return getString(R.string.mkds_question_submit);
		}
	}


	public static class AutoSubmitDialog extends FbProgressDialogFragment
	{
		@Override
		protected final String getMessage()
        {
			return getString(R.string.mkds_report_auto_submit_tip);
        }
	}


	private static final String TAG = MkdsQuestionActivity.class.getSimpleName();
	MkdsInfo mkdsInfo;
	/**
	 * Keeps the 15-minute warning to a single toast per activity instance.
	 */
	boolean remind15MinShown = false;
	/**
	 * Set once fragments exist, so onResume restarts the timer only when the views it touches are
	 * ready.
	 */
	private boolean timerStarted = false;

	TickTimer submitTimer;

	/**
	 * True while the pre-start countdown is visible; the first tick after the start uses it to
	 * undo the lock exactly once.
	 */
	boolean countDownShown = false;
	boolean timeUpHandled = false;

	/**
	 * Cleared during the pre-start countdown; canAnswer combines it with the base rule.
	 */
	boolean answerable = true;
	
	@Override
    protected void onCreate(Bundle args)
    {
		// Base setup loads the exam only when the intent carries exam info, because the code below
		// depends on mkdsInfo; without it the screen is finished first, so the base sets up no data.
		boolean ok = true;

		mkdsInfo = getIntent().getParcelableExtra("mkds.data");
		if (mkdsInfo == null)
		{
			ok = false;
			Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
			finish();
			super.onCreate(args);
		}

		if (ok)
		{
			super.onCreate(args);
			timerEnabled = false;
		}
    }

	@Override
	protected void onResume()
	{
		super.onResume();

		// startTimer stops any previous timer first, so resuming never leaves two timers ticking.
		if (timerStarted)
		{
			startTimer();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (submitTimer != null)
		{
			submitTimer.stop();
		}
	}

	@Override
	protected final boolean isPauseEnabled()
	{
		return false;
	}

	@Override
	protected final void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);

		// When the base found no exercise id, the id recorded for this exam is used and its
		// exercise is loaded from the store. If none is recorded, exercise stays null and
		// needCreateExercise returns true.
		if (exerciseId <= 0)
		{
			int itemId = mkdsInfo.getId();
			if (MkdsProgressManager.getInstance().getExerciseId(itemId) > 0)
			{
				exerciseId = MkdsProgressManager.getInstance().getExerciseId(itemId);
				exercise = MkdsExerciseStore.getInstance().getExercise(getCourseId(), exerciseId);
			}
		}
	}
	
	@Override
	protected final boolean needCreateExercise()
	{
		return exercise == null;
	}

	@Override
	protected final DataRequest createLoadExerciseRequest()
	{
		StatsLifecycle.getInstance();
		return new MkdsExerciseRequest(mkdsInfo.getCoursePrefix(), mkdsInfo.getId())
		{
		};
	}

	@Override
	protected final ExerciseStore getExerciseStore()
	{
		return MkdsExerciseStore.getInstance();
	}

	@Override
	protected final boolean isOvertime()
	{
		// True once more than 120000 ms have passed since the exam start, for example when it is
		// opened 3 minutes after the start. It is false whenever no exercise is loaded.
		if (exercise != null)
		{
			return System.currentTimeMillis() - mkdsInfo.getStartTime() > 2 * 60 * 1000;
		}
		else
		{
			return false;
		}
	}

	@Override
	protected final void onFragmentsCreated()
	{
		super.onFragmentsCreated();
		timerStarted = true;
		startTimer();
	}

	private void startTimer()
	{
		if (submitTimer != null)
		{
			submitTimer.stop();
			submitTimer = null;
		}

		submitTimer = new TickTimer(new TickListener()
		{
			@Override
			public final void onTick(long now)
			{
				boolean hasStart = now >= mkdsInfo.getStartTime();

				if (!hasStart)
				{
					if (!countDownShown)
					{
						countDownShown = true;

						countDownView.setVisibility(View.VISIBLE);
						QuestionCountDownView view = countDownView;
						// The remaining time is truncated to whole seconds: 90500 ms before the
						// start gives 90, so a 90000 ms countdown runs in 1 s steps. Any earlier
						// CountDown on the view is cancelled first.
						int seconds = view.initTime = (int) ((mkdsInfo.getStartTime() - now) / 1000);
						if (view.timer != null)
						{
							view.timer.cancel();
						}
						view.timer = new QuestionCountDownView.CountDown(view, seconds * 1000, 1000L).start();
						setInputEnabled(false);
						answerable = false;

						questionBar.setActionsEnabled(false);

						setSubmitEnabled(false);
					}
				}
				else
				{
					// On the first tick at or after the start time, submitting is enabled even
					// when no countdown was shown.
					if (!timeUpHandled)
					{
						timeUpHandled = true;
						setSubmitEnabled(true);
					}

					if (countDownShown)
					{
						countDownShown = false;

						if (countDownView.timer != null)
						{
							countDownView.timer.cancel();
						}
						countDownView.setVisibility(View.GONE);
						setInputEnabled(true);
						answerable = true;

						questionBar.setActionsEnabled(true);

						setSubmitEnabled(true);
						ToastUtil.showText(MkdsQuestionActivity.this, "考试开始, 可以答题啦");
					}

					long toEnd = mkdsInfo.getEndTime() - now;

					// Fires only while between 890000 and 900000 ms remain; for example, 895000 ms
					// shows the toast once. Because of the else-if, a tick in this window never
					// reaches the end handling.
					if (!remind15MinShown && toEnd < 1000 * (60 * 15) && toEnd > 1000 * (60 * 15 - 10))
					{
						remind15MinShown = true;
						Toast.makeText(MkdsQuestionActivity.this, R.string.mkds_report_exam_remain_15min_tip, Toast.LENGTH_LONG).show();
					}
					else if (toEnd <= 0)
					{
						// within 2 minutes after the end: submit automatically
						if (Math.abs(toEnd) <= 2 * 60 * 1000)
						{
							// Stopping the timer before submitting keeps later ticks from
							// submitting again.
							submitTimer.stop();
							submit(true);
						}
						else
						{
							// More than 2 minutes past the end nothing is submitted, and the flow
							// goes straight to onSubmitted and the report.
							onSubmitted();
						}
					}
				}
			}
		});

		submitTimer.start();
	}

	@Override
	protected final boolean canAnswer(int index)
	{
		return answerable && super.canAnswer(index);
	}

	@Override
	protected final Class<? extends FbProgressDialogFragment> getSubmitDialogClass(boolean auto)
	{
		// The auto flag picks the dialog message: the auto-submit tip or the normal submitting
		// text.
		return auto ? AutoSubmitDialog.class : SubmitDialog.class;
	}

	@Override
	protected final void markSubmitted()
	{
		super.markSubmitted();
		// The base marking runs first, then the exercise status is set to 1.
		exercise.setStatus(1);
	}

	@Override
    protected final DataRequest createSubmitRequest(final int index)
	{
		StatsLifecycle.getInstance();
		// A failure calls onSubmitFailed with the page index, and a success runs onSubmitted.
		ExerciseRequestListener listener = new ExerciseRequestListener()
		{
			@Override
			public void onFailed(ApiException e)
			{
				onSubmitFailed(index);
			}

			@Override
			public final void onSuccess(Object data)
			{
				onSubmitted();
			}

			@Override
			public boolean onHttpError(HttpApiException e)
			{
				return false;
			}

			@Override
			public void onFinish()
			{
			}

			@Override
			public void onStart()
			{
			}

		};

		// Sends every recorded answer with version + 1 and does not change the exercise.
		// createIncrUpdateApi instead increments first and then sends the new value. For example,
		// at version 3 this sends 4 and leaves the exercise at 3, while an incremental update
		// moves the exercise to 4 and sends 4.
		return new MkdsSubmitApi(mkdsInfo.getId(), mkdsInfo.getCoursePrefix(), getCourseId(), exercise, exerciseId, userAnswers.values().toArray(new UserAnswer[] {}), exercise.getVersion() + 1, listener);
	}

	@Override
	protected final IncrUpdateExerciseApi createIncrUpdateApi(UserAnswer[] answers, ExerciseRequestListener listener)
	{
		exercise.increaseVersion();
		return new MkdsSubmitApi(mkdsInfo.getId(), mkdsInfo.getCoursePrefix(), getCourseId(), exercise, exerciseId, answers, exercise.getVersion(), listener);
	}

	@Override
    protected final DataRequest createExerciseRequest(RequestCallback listener)
    {
		StatsLifecycle.getInstance();
		return new MkdsExerciseRequest(mkdsInfo.getCoursePrefix(), mkdsInfo.getId(), listener);
    }

	@Override
    protected final Exercise loadExercise() throws ApiException, RequestException
    {
	    return MkdsExerciseStore.getInstance().getMkdsExercise(getCourseId(), mkdsInfo.getId());
    }

	@Override
    protected final void onSubmitted()
    {
		StatsLifecycle.getInstance();
		super.onSubmitted();

		// The auto-submit path shows AutoSubmitDialog, so it is closed here before the report
		// opens.
		dialogManager.dismiss(AutoSubmitDialog.class);

		int jamId = mkdsInfo.getId();
		Intent intent = new Intent("mkds.action.submit");
		intent.putExtra("mkdsId", jamId);
		LocalBroadcastHelper.getInstance(UniApplication.getInstance()).sendBroadcast(intent);

		openReport();
    }

	public static class MkdsExitTipDialog extends AlertDialogFragment
	{
		@Override
		protected final String getTitle()
		{
			return getString(R.string.mkds_question_exit_title);
		}

		@Override
		protected final String getMessage()
		{
			return getString(R.string.mkds_question_exit_message);
		}
	}

	@Override
    protected final Class<? extends AlertDialogFragment> getExitTipDialogClass()
    {
		return MkdsExitTipDialog.class;
    }

	@Override
    protected final void onExitConfirmed()
    {
		exit();
	}

	@Override
	protected final Bundle createQuestionMoreArguments(int index, int resourceType, int source, boolean showAnswer, int showSolution)
    {
		return QuestionMoreDialogFragment.newQuestionArguments(index, resourceType, source, showAnswer, showSolution);
    }
}
