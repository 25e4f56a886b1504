/*
 * Adds stored user answers to the solution-browsing screen. Question ids come from the current
 * keypoint, and an answer array is loaded from AnswerManager in the same order. getUserAnswer
 * finds an answer by its index. Subclasses name the question source, which findKeypoint uses to
 * search the keypoints of the current course.
 */
package com.vallenix.android.uni.activity.question;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.list.QKeypoint;
import com.vallenix.android.uni.data.question.UserAnswer;

import java.util.List;

import unnamed.AnswerManager;
import unnamed.QuestionSource;

/**
 * 可以显示答案的浏览解析界面.
 */
public abstract class BrowseAnswerSolutionActivity extends BrowseSolutionActivity {
	/**
	 * Indexed in parallel with the keypoint's question ids.
	 */
	protected UserAnswer[] userAnswers;
	
	@Override
	protected final int[] loadQuestionIds() {
		int[] questionIds = keypoint.getQuestionIds();
		userAnswers = loadAnswers(questionIds);
		
		// 对用户答案对空，认为全部答案无效
		for (UserAnswer answer : userAnswers) {
			if ( answer == null) {
				return null;
			}
		}
		return questionIds;
	}
	
	@Override
	protected final QKeypoint findKeypoint(int keypointId) {
		AnswerManager manager = AnswerManager.getInstance();
		// The first keypoint that yields a match wins; null means no keypoint of this course and
		// source has the id.
		for (QKeypoint kp : manager.getKeypoints(getCourseId(), getSourceType())) {
			QKeypoint match = manager.findMatchingKeypoint(kp, keypointId);
			if (match != null) {
				return match;
			}
		}
		return null;
	}
	
	@Override
	// 加载所有用户答案
	protected final int[] loadAllAnswers() {
		int[] questionIds = keypoint.getQuestionIds();
		userAnswers = loadAnswers(questionIds);
		try {
			AnswerManager manager = AnswerManager.getInstance();
			int courseId = getCourseId();
			// The loader's list replaces the locally loaded answers. If it throws, the exception
			// is dropped and the local answers stay.
			List<UserAnswer> list = new AnswerManager.UserAnswerLoader(manager, courseId, questionIds, courseId).load((FbActivity) null);
			userAnswers = list.toArray(new UserAnswer[0]);
		} catch (Exception e) {
		}
		return questionIds;
	}
	
	@Override
	protected final UserAnswer getUserAnswer(int itemId) {
		int pos = getIndexInQuestions(itemId);
		// Returns null when no answers are loaded or the index lies past the array's end.
		return userAnswers == null || pos >= userAnswers.length ? null : userAnswers[pos];
	}
	
	private UserAnswer[] loadAnswers(int[] questionIds) {
		return AnswerManager.getInstance().loadUserAnswers(getCourseId(), questionIds);
	}
	
	protected abstract QuestionSource getSourceType();
	
	@Override
	protected final boolean isLastPage(int currentItem) {
		boolean atLastPage = false;
		FragmentStatePagerAdapter adapter = viewPager.getAdapter();
		if (adapter != null) {
			int count = adapter.getCount();
			atLastPage = (currentItem == count - 1);
		}
		return atLastPage;
	}

}
