/*
 * Fetches the jam enrollment list and the running jams on a background thread and stores both on
 * MkdsListActivity. Back on the main thread it filters the items, gives each one the remaining
 * time of its matching running jam, replaces the countdown timers and fills the adapter with a
 * header and an optional description footer. MkdsListActivity starts a fresh instance in every
 * onResume, so this sequence rebuilds the screen each time it returns to the foreground.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.uni.feature.mkds.data.JamEnroll;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollMeta;
import com.vallenix.android.uni.feature.mkds.data.RunningJam;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiException;
import unnamed.BaseApi;
import unnamed.BaseForm;
import unnamed.GetJamEnrollApi;
import unnamed.MkdsLogic;
import unnamed.RequestAbortedException;
import unnamed.StringUtils;
import unnamed.UiUtils;

final class LoadJamTask extends AsyncTask {
    private MkdsListActivity activity;

    LoadJamTask(MkdsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return load();
    }

    @Override
    protected final void onPostExecute(Object o) {
        Boolean result = (Boolean) o;
        super.onPostExecute(result);

        // A failed load only shows a toast. The rendering below still runs on whatever the
        // activity fields hold.
        if (!result) { // load failed
            UiUtils
                    .toast(activity.getString(R.string.interview_training_get_calendar_fail));
        }

        // Both responses must be present and non-empty before anything is listed. Otherwise the
        // empty view replaces the list.
        if (activity.jamEnroll == null
                || activity.jamEnroll.getMetas() == null
                || activity.jamEnroll.getMetas().size() == 0
                || activity.runningJams == null
                || activity.runningJams.getRunning() == null
                || activity.runningJams.getRunning().size() == 0) {
            activity.showEmptyView();
        } else {
            // 过滤无法报名的
            List<JamEnrollMeta> jamEnrollMetas = new ArrayList<JamEnrollMeta>();
            for (JamEnrollMeta jamEnrollMeta : activity.jamEnroll.getMetas()) {
                // Only statuses 10, 11, 12, 13 and 20 are kept, and these are exactly the statuses
                // that bindItemView and the click handlers act on.
                int status = jamEnrollMeta.getStatus();
                if (status == 10
                        || status == 11
                        || status == 12
                        || status == 13
                        || status == 20) {
                    jamEnrollMetas.add(jamEnrollMeta);
                }
            }
            if (jamEnrollMetas.size() == 0) {
                activity.showEmptyView();
            } else {
                // Timers from an earlier load are cancelled and dropped first. Without this, they
                // would keep ticking and rewrite items from an older list.
                for (CountDownTimer countDownTimer : activity.countDownTimers) {
                    countDownTimer.cancel();
                }
                activity.countDownTimers.clear();
                for (JamEnrollMeta jamEnrollMeta : jamEnrollMetas) {
                    for (RunningJam running : activity.runningJams.getRunning()) {
                        // Items are paired with running jams by id. An item with no match keeps
                        // its current deltaTime and gets no timer.
                        if (jamEnrollMeta.getJamId() == running.getId()) {
                            long deltaTime = running.getDeltaTime();
                            jamEnrollMeta.setDeltaTime(deltaTime);
                            // A timer is created only when time remains and the item is not
                            // already at 13. For example, a deltaTime of 90000 gives a 90-second
                            // countdown that ticks every second, after which
                            // MkdsCountDownTimer.onFinish updates the item.
                            if (deltaTime > 0
                                    && jamEnrollMeta.getStatus() != 13) {
                                MkdsCountDownTimer countDownTimer = new MkdsCountDownTimer(
                                        activity,
                                        jamEnrollMeta.getDeltaTime(), 1000,
                                        jamEnrollMeta);
                                activity.countDownTimers.add(countDownTimer);
                            }
                        }
                    }
                }
                // All timers are started together, only after every item has been paired.
                for (CountDownTimer countDownTimer : activity.countDownTimers) {
                    countDownTimer.start();
                }
                activity.adapter.setItems(jamEnrollMetas);

                String jamDesc = activity.jamEnroll.getJamDesc();
                if (!StringUtils.INSTANCE.isBlank(jamDesc)) {
                    ViewGroup listFooterView = (ViewGroup) activity
                            .getLayoutInflater()
                            .inflate(R.layout.list_mkds_list_footer, null);
                    ((TextView) listFooterView
                            .findViewById(R.id.mkds_desc))
                            .setText("考试说明" + '\n'
                                    + jamDesc);
                    // The old footer is removed before the new one is added, so repeated loads do
                    // not stack descriptions. When the description is blank, this block is skipped
                    // and any earlier footer stays.
                    activity.adapter.footerViews.clear();
                    activity.adapter.addFooterView(listFooterView);
                }
                View listHeaderView = activity.getLayoutInflater().inflate(
                        R.layout.list_mkds_list_header, null);
                // The header is cleared and added again on each load, so the list ends up with
                // exactly one header.
                activity.adapter.clearHeaderViews();
                activity.adapter.addHeaderView(listHeaderView);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the background thread and writes the activity fields directly. The enrollment call
     * comes first, so if it throws, the running-jam fetch is skipped.
     */
    private Boolean load() {

        try {
            BaseApi<BaseForm.EmptyForm, JamEnroll> http = new GetJamEnrollApi();
            activity.jamEnroll = http.syncCall(activity, false);
            activity.runningJams = MkdsLogic.getInstance().getRunningJams(activity);
        } catch (RequestAbortedException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        }

        // Success needs both fields to be non-null. After an exception, the fields keep whatever
        // they held before this call, so data from an earlier load can still count as success.
        return activity.jamEnroll != null && activity.runningJams != null;
    }

}
