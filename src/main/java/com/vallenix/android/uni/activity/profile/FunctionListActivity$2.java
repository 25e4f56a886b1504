package com.vallenix.android.uni.activity.profile;

import com.vallenix.pdfrender.AsyncTask;

import unnamed.MkdsInfoLogic;
import unnamed.MkdsLatestInfoLogic;
import unnamed.PrefStore;

final class FunctionListActivity$2 extends AsyncTask {
    private FunctionListActivity activity;

    FunctionListActivity$2(FunctionListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadMkdsInfo();
    }

    /**
     * Runs off the main thread. Any exception, including a missing latest info, or a null mkds
     * info returns false, and then no red dot is shown.
     */
    private Boolean loadMkdsInfo() {
        try {
            activity.mkdsLatestInfo =
                    MkdsLatestInfoLogic.getInstance().getLatestInfo();
            activity.mkdsInfo = MkdsInfoLogic.getInstance().getMkdsInfo(
                    activity.mkdsLatestInfo.getJamId(),
                    activity.mkdsLatestInfo.getJamVersion());

            if (activity.mkdsInfo != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected final void onPostExecute(
            Object result) {
        boolean succ = ((Boolean) result).booleanValue();
        super.onPostExecute(succ);
        // The red dot needs three things: the user is not enrolled, this mkds id differs from the
        // stored one (0 if none), and the start time is still in the future.
        if (succ) {
            // 检查红点是否显示
            if (!activity.mkdsLatestInfo.isJamEnrolled()) {
                int shownId =
                        PrefStore
                                .getInstance()
                                .getInt(PrefStore
                                        .buildKey("mkds.tip.funclist"), 0);
                if (shownId != activity.mkdsInfo.getId()
                        && System.currentTimeMillis() < activity.mkdsInfo
                                .getStartTime()) {
                    activity.mkdsItem.showRemind();
                }
            }
        }
    }
}
