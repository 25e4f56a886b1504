package com.vallenix.android.uni.activity.question;

import com.vallenix.android.common.activity.FbActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.EventLogger;
import unnamed.RequestTask;
import unnamed.SolutionBarListener;

final class WrongSolutionActivity$1 extends SolutionBarListener {
    final WrongSolutionActivity activity;

    WrongSolutionActivity$1(WrongSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCollectChanged(boolean selected) {
        EventLogger.getInstance().logAction("收藏");
        activity.solutionBar.setCollectChecked(selected);
        activity.setCollect(selected);
    }

    @Override
    public final void onMoreClick(int position) {
        MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_more");
        EventLogger.getInstance().logAction("更多设置");
        activity.showMoreDialog(position);
    }

    @Override
    public final void onProgressChanged(int position) {
        EventLogger.getInstance().logAction("浏览进度");
        activity.showPageSeekDialog(position);
    }

    @Override
    public final void onSheetClick() {
        MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_sheet");
    }

    @Override
    public final void onDraftClick() {
        MobclickAgent.onEvent(activity.getBaseContext(), "wrong_pratice_draft");
    }

    @Override
    public final void onBackClick() {
        EventLogger.getInstance().logAction("返回");
        activity.onBackPressed();
    }

    @Override
    public final void onDeleteClick() {
        activity.dialogHelper.showDialog(WrongSolutionActivity$DeletingDialog.class, null);
        EventLogger.getInstance().logAction("移除题目");
        int current = activity.viewPager.getCurrentItem();
        boolean isLast = activity.questionCache.getCount() <= 1;
        RequestTask task = new WrongSolutionActivity$1$1(this, activity.getCourseId(),
                    activity.getQuestionIdAt(current), isLast, current);
        task.execute((FbActivity) null);
    }

    @Override
    public final void onNoAction() {

    }
}
