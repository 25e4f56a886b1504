/*
 * Shows the current course set's name as the home title. Once course set 100 has been visited, or
 * while it is current, the title bar's right button becomes a switch to the next course set. A
 * click disables the button, lays an image over the root container and animates it out. Only when
 * the animation ends does the current course set change, the quiz get resolved, any running sync
 * stop and the title bar refresh. getNextCourseSetId supplies the target both when the button is
 * clicked and when the animation ends.
 */
package com.vallenix.android.uni.activity.portal;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.course.CourseSet;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.CurrentCourseSetHolder;
import unnamed.QuizLogic;
import unnamed.SyncManager;
import unnamed.ToastUtil;
import unnamed.UniPrefs;
import unnamed.UserPrefs;

public class GwyHomeActivity extends UniHomeActivity {

    /**
     * Host for the temporary overlay image, which onAnimationEnd removes again.
     */
    @ViewId(R.id.root_container)
    FrameLayout rootContainer;

    @Override
    protected final void initViews() {
        super.initViews();
    }

    @Override
    protected final void updateTitle() {
        CourseSet courseSet = CurrentCourseSetHolder.getInstance().getCurrentCourseSet();
        if (titleBar != null && courseSet != null) {
            titleBar.setTitle(courseSet.getName());
            CheckedTextView visitBtn = titleBar.getRightButton();
            // Being on course set 100 records the visit through UniPrefs.setSydwVisited.
            if (CurrentCourseSetHolder.getInstance().getCurrentCourseSetId() == 100) {
                UniPrefs.getInstance().setSydwVisited();
            }
            UniPrefs uniPrefs = UniPrefs.getInstance();
            // The visited flag is read per user, under a key ending in the user key, and defaults
            // to false.
            String visitKey = "sydw.visit_" + UserPrefs.getInstance().getUserKey();
            boolean hasVisitSydwJudges = uniPrefs.getPreferences().getBoolean(visitKey, false);
            // the switch button shows once course set 100 has been visited, or while it is the current one
            if (hasVisitSydwJudges || CurrentCourseSetHolder.getInstance().getCurrentCourseSetId() == 100) {
                visitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click does nothing when the holder has no set for the next id.
                        if (CurrentCourseSetHolder.getInstance().getCourseSet(getNextCourseSetId()) != null) {
                            final CourseSet nextCourseSet = CurrentCourseSetHolder.getInstance().getCourseSet(getNextCourseSetId());
                            titleBar.setTitle(nextCourseSet == null ? getString(R.string.app_name) : nextCourseSet.getName());
                            titleBar.setRightButtonChecked(false);
                            // The button stays disabled until onAnimationEnd, so a second tap
                            // cannot start another switch mid-animation.
                            titleBar.getRightButton().setEnabled(false);
                            final ImageView rotatedImg = new ImageView(GwyHomeActivity.this);
                            rootContainer.addView(rotatedImg, new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            rotatedImg.setImageResource(R.drawable.about_logo);
                            // The about logo set just above is replaced at once by the bitmap that
                            // ToastUtil.getViewBitmap makes from rootContainer.
                            rotatedImg.setImageBitmap(ToastUtil.getViewBitmap((View) rootContainer));

                            AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(GwyHomeActivity.this, R.anim.rotate_sacle_out);
                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    rootContainer.removeView(rotatedImg);
                                    titleBar.getRightButton().setEnabled(true);
                                    // The current set has not changed yet, so this returns the
                                    // same id the click checked.
                                    int nextCsId = getNextCourseSetId();
                                    CourseSet courseSet = CurrentCourseSetHolder.getInstance().getCourseSet(nextCsId);
                                    // The switch happens only here, after the overlay has been
                                    // removed.
                                    CurrentCourseSetHolder.getInstance().setCurrentCourseSet(courseSet, true);
                                    boolean multiQuiz = courseSet.isMultiQuiz();
                                    // For a multi-quiz set with no stored quiz, the user is sent
                                    // to pick one. Otherwise the stored quiz is saved onto the
                                    // user.
                                    if (multiQuiz) {
                                        Quiz quiz = QuizLogic.getInstance().getQuiz(nextCsId);
                                        if (quiz == null) {
                                            ActivityNavigator.toSelectQuiz(GwyHomeActivity.this, true, false);
                                        } else {
                                            User user = UserPrefs.getInstance().getUser();
                                            user.setQuiz(quiz);
                                            UserPrefs.getInstance().saveUser(user);
                                        }
                                    }
                                    // Any sync still running is stopped after the switch.
                                    if (SyncManager.getInstance().isSyncing()) {
                                        SyncManager.getInstance().stopSync();
                                    }
                                    refreshTitleBarState();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            rotatedImg.startAnimation(animationSet);
                        }
                    }
                });
                visitBtn.setBackgroundResource(R.drawable.btn_circle_white);
                visitBtn.setVisibility(View.VISIBLE);
            } else {
                visitBtn.setVisibility(View.GONE);
            }
        }
    }

    // returns the id of the course set after the current one, wrapping around to the first
    static int getNextCourseSetId() {
        // With set ids [3, 7, 9] and current 7, selectedPos becomes 1 and 9 is returned. With
        // current 9, selectedPos is 2, the last index, so the result wraps to 3. An id missing
        // from the list leaves selectedPos at 0 and returns the second set, or the first when only
        // one exists. An empty list makes get throw IndexOutOfBoundsException.
        List<CourseSet> courseSets = CurrentCourseSetHolder.getInstance().courseSets;
        int selectedPos = 0;
        int sets = CurrentCourseSetHolder.getInstance().getCurrentCourseSetId();
        for (int i = 0; i < courseSets.size(); i++) {
            if (sets == courseSets.get(i).getId()) {
                selectedPos = i;
            }
        }
        if (selectedPos == courseSets.size() - 1) {
            return courseSets.get(0).getId();
        } else {
            return courseSets.get(selectedPos + 1).getId();
        }
    }
}
