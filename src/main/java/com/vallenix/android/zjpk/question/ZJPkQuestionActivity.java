/*
 * Shows the questions of a PK as ViewPager pages, one ZJPKQuestionFragment per id in
 * pkQuestionBean.questionIds, with a CountDownTimer giving each question ten seconds. Every
 * PkQuestionFragment gets answerCallback as it attaches. Its onSubmit stops the clock, and its
 * onAnswerSubmitted passes the score and any result to showAnswer. showAnswer updates the user's
 * score, then either opens the result screen when a PKResultBean came back or moves to the next
 * page and restarts the clock. When the time runs out, the current page is told to submit an empty
 * choice.
 */
package com.vallenix.android.zjpk.question;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.module.pk.data.PkScoreInfo;
import com.vallenix.android.module.pk.question.PkQuestionFragment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zjpk.data.PKQuestionBean;
import com.vallenix.android.zjpk.data.PKResultBean;
import com.vallenix.android.zjpk.data.UserSimpleBean;
import com.vallenix.android.zjpk.databinding.ZjpkQuestionActivityBinding;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserSession;

/**
 * The questions of a PK (pkQuestionBean), one page each, ten seconds a question: an answer (or
 * none when the time runs out) is submitted by the page, its score shown, and the next question
 * follows; once the PK's result comes, the result page opens.
 */
@Route("/{tiCourse}/zjpk/question/{courseId}")
public class ZJPkQuestionActivity extends BaseActivity {

    /** Told of a submitted answer's score, and of the PK's result once it is over (else null). */
    public interface PkAnswerCallback extends PkQuestionFragment.Listener {
        /**
         * Implemented only by answerCallback, which passes scoreInfo and pkResult on to
         * showAnswer; userAnswer is not used there.
         */
        void onAnswerSubmitted(UserAnswer userAnswer, PkScoreInfo scoreInfo, PKResultBean pkResult);
    }

    /**
     * startClock turns this into a 10 000 ms timer with one tick each second.
     */
    static final int SECONDS_A_QUESTION = 10;

    /**
     * tiCourse and courseId come from the route path and are reused to build the result screen's
     * route.
     */
    @PathVariable
    public String tiCourse;
    @PathVariable
    public int courseId;
    /**
     * Passed under the key "pkQuestionBean" by the screen that opened this one; onCreate reads its
     * players and question ids straight away, so it must be present.
     */
    @RequestParam
    public PKQuestionBean pkQuestionBean;
    @ViewBinding
    public ZjpkQuestionActivityBinding binding;
    private CountDownTimer timer;
    /**
     * Holds the user's total as reported by each answer's newScore; it is not summed here.
     */
    private int myScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (UserSimpleBean user : pkQuestionBean.simpleBeans) {
            // The user's own entry fills the left name and any other player fills the right one;
            // with more than one other player, the last one in the list keeps the right label.
            boolean mine = user.userId == UserSession.get().getUserId();
            (mine ? binding.leftName : binding.rightName).setText(user.name);
        }
        // leftScore belongs to the user and rightScore to the rival; the code here only ever
        // updates leftScore after this point.
        binding.leftScore.setNumber(0);
        binding.rightScore.setNumber(0);
        binding.scoreIncrContainer.setVisibility(View.INVISIBLE);
        // With this behaviour, only the visible page is resumed.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its position, which currentPage reads back as arrayIndex, along
                // with the question count and the PK and exercise ids it submits against.
                return ZJPKQuestionFragment.newInstance(tiCourse, pkQuestionBean.exerciseId, pkQuestionBean.questionIds.get(position),
                        position, pkQuestionBean.pkInfoId, getCount(), pkQuestionBean.bizId, pkQuestionBean.sourceType);
            }

            @Override
            public int getCount() {
                return pkQuestionBean.questionIds.size();
            }
        });
        // The first question's clock starts here; showAnswer restarts it for each later question.
        startClock();
    }

    /** Counts the current question's seconds down; at zero it is submitted without an answer. */
    private void startClock() {
        // Cancelling first keeps a single timer running, since a new one is made for every
        // question.
        cancelClock();
        timer = new CountDownTimer(SECONDS_A_QUESTION * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label shows whole seconds left: 9001 ms gives (9001+999)/1000 =
                // 10, and 8500 ms gives 9. onFinish then writes the final 0.
                binding.questionTime.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                binding.questionTime.setText("0");
                ZJPKQuestionFragment page = currentPage();
                if (page != null) {
                    // An empty choice array submits the question with no answer.
                    page.submitChoices(new int[0]);
                }
            }
        }.start();
    }

    private void cancelClock() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private ZJPKQuestionFragment currentPage() {
        // Looks the page up by its arrayIndex among the fragments the manager holds. Returns null
        // when the page for that index is not attached.
        int index = binding.viewPager.getCurrentItem();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZJPKQuestionFragment && ((ZJPKQuestionFragment) fragment).arrayIndex == index) {
                return (ZJPKQuestionFragment) fragment;
            }
        }
        return null;
    }

    /** Each question page tells this screen of its answers. */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any page of the PkQuestionFragment type reports to answerCallback, which is a final
        // field and so is already set when the pages attach.
        if (fragment instanceof PkQuestionFragment) {
            ((PkQuestionFragment) fragment).listener = answerCallback;
        }
    }

    private final PkAnswerCallback answerCallback = new PkAnswerCallback() {
        @Override
        public void onSubmit() {
            // Stopping the clock once an answer is submitted keeps onFinish from submitting the
            // same question again as unanswered.
            cancelClock();
        }

        @Override
        public void onAnswerSubmitted(UserAnswer userAnswer, PkScoreInfo scoreInfo, PKResultBean pkResult) {
            showAnswer(scoreInfo, pkResult);
        }
    };

    private void showAnswer(PkScoreInfo scoreInfo, PKResultBean pkResult) {
        // newScore is the running total after this answer and addScore is what this answer earned.
        // For example, a total going from 30 to 50 shows 50 and "+20".
        myScore = scoreInfo.newScore;
        binding.leftScore.setNumber(myScore);
        binding.scoreIncrText.setText("+" + scoreInfo.addScore);
        // The "+n" bubble shows only for a gain above zero, so a wrong or timed-out answer shows
        // nothing.
        binding.scoreIncrContainer.setVisibility(scoreInfo.addScore > 0 ? View.VISIBLE : View.INVISIBLE);
        // The bar compares the user's score with the number rightScore holds, which in this class
        // is only ever set to 0 in onCreate.
        binding.scoreRateBar.setScore(myScore, binding.rightScore.getNumber());
        // A non-null result ends the PK straight away, even before the last question.
        if (pkResult != null) {
            // Opens "/{tiCourse}/zjpk/result/{courseId}" with both the result and the original PK,
            // then closes this screen.
            Router.getInstance().open(ZJPkQuestionActivity.this, new RouteRequest.Builder()
                    .path(String.format("/%s/zjpk/result/%s", tiCourse, courseId))
                    .addParam("pkResultBean", pkResult)
                    .addParam("pkQuestionBean", pkQuestionBean)
                    .build());
            finish();
        } else if (binding.viewPager.getCurrentItem() + 1 < pkQuestionBean.questionIds.size()) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            startClock();
            // The page is looked up after the page change. If it is not attached yet, currentPage
            // returns null and no start time is set.
            ZJPKQuestionFragment page = currentPage();
            if (page != null) {
                page.setStartTime(System.currentTimeMillis());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the pending timer keeps onFinish from running after the screen is destroyed.
        cancelClock();
        super.onDestroy();
    }
}
