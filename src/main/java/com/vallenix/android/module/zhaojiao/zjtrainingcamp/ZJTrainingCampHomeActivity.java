/*
 * Changes the user's target exam when a different training camp item is chosen, then refreshes the
 * camp view for it. switchCampItem reads the course set, quiz, name and course from the item's
 * current purchase class type and hands them to switchTargetQuiz, whose boolean callback decides
 * between updating the camp and closing the page. switchTargetQuiz resolves a FavoriteQuiz for the
 * requested course set and quiz, selects it through QuizApi, records it in UserSession,
 * CourseSetCache and AccountHolder, tells CourseManager to switch course and broadcasts the
 * updated favorite quiz list.
 */
package com.vallenix.android.module.zhaojiao.zjtrainingcamp;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.home.CampItem;
import com.vallenix.android.training_camp.home.TrainingCampHomeActivity;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import java.util.List;

import unnamed.Consumer;
import unnamed.QuizApi;
import unnamed.QuizSelector;
import unnamed.QuizMapper;
import unnamed.TargetMapper;
import unnamed.eye;
import unnamed.jse;
import unnamed.GsonHolder;
import unnamed.FavoriteQuizManager;
import unnamed.QuizUtils;
import unnamed.TargetApi;
import unnamed.QuizResponse;
import unnamed.PrefUtils;
import unnamed.CourseSetCache;
import unnamed.UserSession;
import unnamed.AccountHolder;
import unnamed.vre;
import unnamed.AppHolder;

@Route(value =  {"/{coursePrefix}/trainingCamp/home",
        },
        priority = 1 )
public class ZJTrainingCampHomeActivity extends TrainingCampHomeActivity {

    @Override
    public void switchCampItem(List<CampItem> campItemList, CampItem newCampItem) {
        CampItem.PurchaseClassType purchaseClassType = newCampItem.getCurrPurchaseClassType();
        switchTargetQuiz(
                purchaseClassType.getCourseSetId(),
                purchaseClassType.getQuizId(),
                purchaseClassType.getQuizName(),
                purchaseClassType.getCourseId(),
                success -> {
                    if (success) {
                        ToastUtils.showShort("目标考试切换成功");
                        // The camp id changes only after the exam switch succeeds, so a failed
                        // switch never leaves the page pointing at the new camp.
                        campId = newCampItem.getCampId();
                        updateCampItem(viewModel, campItemList, newCampItem);
                        // If the detail cannot be shown directly, a progress dialog covers the
                        // fetch started by loadCampDetail.
                        if (!tryShowCampDetail(campItemList, newCampItem)) {
                            getActivity();
                            dialogManager.showProgress(this, getString(com.vallenix.android.module.training_camp.R.string.progress_loading));
                            viewModel.loadCampDetail(newCampItem, 0L);
                        }
                    } else {
                        ToastUtils.showShort("目标考试切换失败");
                        finish(); // 切换失败后返回
                    }
                });
    }


    public void switchTargetQuiz(int courseSetId, int quizId, String quizName, int courseId, Consumer<Boolean> complete) {
        // When the requested course set and quiz are already current, success is reported
        // synchronously with no network call, no local state change beyond the course switch, and
        // no broadcast.
        if (QuizUtils.isCurrentQuiz(courseSetId, quizId)) {
            // 当前科目, 直接通知下平台切课
            CourseManager.getInstance().switchCourse(courseId);
            // The callback is optional; every path that reports a result checks it for null first.
            if (complete != null) {
                complete.accept(true);
            }
            return;
        }
        vre.d0(FavoriteQuizManager.getInstance().getFavoriteQuizzes())
                .Q(favoriteQuizzes -> {
                    FavoriteQuiz curFavoriteQuiz = null;
                    // The first favorite matching both ids wins; any later duplicate is ignored.
                    for (FavoriteQuiz favoriteQuiz : favoriteQuizzes) {
                        if (favoriteQuiz.equals(courseSetId, quizId)) {
                            curFavoriteQuiz = favoriteQuiz;
                            break;
                        }
                    }
                    if (curFavoriteQuiz != null) {
                        // 已经在收藏考试中, 直接选中考试
                        return vre.d0(curFavoriteQuiz);
                    } else {
                        UserTargetConfig userTargetConfig = PrefUtils.getObject(
                                "sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class
                        );
                        // Only quiz names containing 全国 fall back to the remote target-quiz
                        // lookup, built from the exam direction and school section in the stored
                        // user config; any other name yields null.
                        if (quizName.contains("全国")) {
                            return TargetApi.getInstance().getTargetQuizzes(userTargetConfig.examDirect, userTargetConfig.schoolSection)
                                    .Q(new TargetMapper(ZJTrainingCampHomeActivity.this, userTargetConfig))
                                    .Q(new QuizMapper(ZJTrainingCampHomeActivity.this, courseSetId, quizId));
                        } else {
                            return vre.d0(null);
                        }
                    }
                })
                .Q(favoriteQuiz -> {
                    // A null from the lookup above ends the chain with an error, which reaches the
                    // error handler and reports false to the callback.
                    if (favoriteQuiz == null) {
                        throw new Exception("Do not have current subject.");
                    }
                    // Server-side selection uses the course set prefix and quiz id of the resolved
                    // favorite, and QuizSelector, built from that same favorite, supplies the
                    // value handed to the next step.
                    return QuizApi.getInstance()
                            .selectQuiz(favoriteQuiz.getCourseSet().getPrefix(), favoriteQuiz.getQuizId())
                            .G(quizResponse -> {
                                // 选中成功, 更新UserSession
                                User user = UserSession.getInstance().getCurrentUser();
                                if (user != null) {
                                    user.setQuiz(favoriteQuiz.getQuiz());
                                    UserSession.getInstance().updateUser(user);
                                }
                            })
                            .g0(new QuizSelector(favoriteQuiz));
                })
                .g0(favoriteQuiz -> {
                    // Local state is updated only after the server selection succeeds, so a
                    // failure anywhere earlier leaves the current course set and quiz unchanged.
                    CourseSetCache.getInstance().setCurrentCourseSet(favoriteQuiz.getCourseSet());
                    AccountHolder.getInstance().setCurrentQuiz(favoriteQuiz.getQuiz());

                    // 切换完成后，通知对应base服务切课
                    CourseManager.getInstance().switchCourse(courseId);

                    // Listeners receive the whole favorite quiz list serialized to JSON in the
                    // favorite.quiz.list extra, read after the switch has been applied.
                    Intent intent = new Intent("favorite.quiz.list.changed");
                    intent.putExtra("favorite.quiz.list", GsonHolder.getGson().toJson(FavoriteQuizManager.getInstance().getFavoriteQuizzes()));
                    AppHolder.getInstance().sendBroadcast(intent);
                    return true;
                })
                .C0(eye.b())
                .j0(jse.a())
                .y0(success -> {
                    if (complete != null) {
                        complete.accept(true);
                    }
                }, error -> {
                    if (complete != null) {
                        complete.accept(false);
                    }
                    // A failure is reported as false and its stack trace printed; nothing is
                    // retried.
                    error.printStackTrace();
                });
    }

    /**
     * 返回最原始favorite quiz (quiz id与入参的quiz id保持一致)
     */
    public static FavoriteQuiz keepQuiz(final FavoriteQuiz favoriteQuiz, QuizResponse quizResponse) throws Exception {
        return favoriteQuiz;
    }
}
