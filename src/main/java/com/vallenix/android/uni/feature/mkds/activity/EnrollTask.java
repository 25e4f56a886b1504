/*
 * Sends an enrollment request for one jam and applies the outcome to the list shown by
 * MkdsListActivity. The submit click in MkdsListAdapter shows a loading dialog and then calls this
 * task with the item's adapter position. On success, the item at that position moves to an
 * enrolled status, its enrollment count goes up by one, the list is refreshed and analytics are
 * logged according to the activity's entry source. HTTP 403 and 404 responses get their own
 * toasts, other failures get a generic toast, and onFinish closes the loading dialog that the
 * click opened.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.widget.Toast;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollMeta;
import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;

import unnamed.ApiException;
import unnamed.EnrollJamApi;
import unnamed.HttpApiException;
import unnamed.MkdsEnrollManager;
import unnamed.StatLogger;

final class EnrollTask extends EnrollJamApi {
    /**
     * Adapter index of the item being enrolled. The task keeps this index instead of the item
     * itself, and onSuccess uses it to look the item up again from the adapter.
     */
    private int position;
    private MkdsListActivity activity;

    EnrollTask(MkdsListActivity activity, int jamId, int position) {
        super(jamId);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected final void onSuccess(final Object result) {
        super.onSuccess((Void) result);
        JamEnrollMeta meta = (JamEnrollMeta) activity.adapter.getItem(position);
        // If the deltaTime that LoadJamTask copied from the matching running jam is negative, the
        // item moves straight to 13. Otherwise it becomes 11, which MkdsCountDownTimer later turns
        // into 13 when that item's countdown ends.
        if (meta.getDeltaTime() < 0) {
            meta.setStatus(13);
        } else {
            meta.setStatus(11);
        }
        // The count is raised locally so the row shows the new total without a reload, because
        // bindItemView renders it from getEnrollNumber.
        meta.setEnrollNumber(meta.getEnrollNumber() + 1);
        activity.adapter.notifyDataSetChanged();
        // The shared enrollment manager is told once for each successful enrollment, after the
        // local item has been updated.
        MkdsEnrollManager.getInstance().onEnrolled();

        // The source strings are all different, so at most one branch of this chain matches, and
        // the separate check below uses yet another string. Each success therefore logs at most
        // one event pair, and an unrecognised source logs nothing.
        if (activity.fromSource.equals("from.push")) {
            StatLogger.getInstance()
            .logEvent("mkds_enroll_page",
                    "attend",
                    "from_push");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "push");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        } else if (activity.fromSource.equals("from.banner")) {
            StatLogger.getInstance()
            .logEvent("mkds_enroll_page",
                    "attend",
                    "from_banner");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "banner");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        } else if (activity.fromSource.equals("from.mkds.home.banner")) {

            StatLogger.getInstance().logEvent("mkds_enroll_page", "attend",
                    "from_entry_table");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "模考大赛按钮");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        } else if (activity.fromSource.equals("from.mkds.enroll.dialog.first")) {
            StatLogger.getInstance().logEvent("mkds_enroll_page",
                    "attend",
                    "from_first_popup");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "第一次弹框");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        } else if (activity.fromSource.equals("from.mkds.enroll.dialog.second")) {
            StatLogger.getInstance().logEvent("mkds_enroll_page",
                    "attend",
                    "from_second_popup");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "第二次弹框");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        }
        if (activity.fromSource.equals("from.function.mkds")) {

            StatLogger.getInstance().logEvent("mkds_enroll_page", "attend",
                    "from_entry_button");
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("路径", "更多－模考大赛");
            m.put("类型", meta.getSubject());

            StatLogger.getInstance().logEventWithParams("点击报名模考大赛 ", m);
        }
    }

    @Override
    protected final boolean onHttpStatusException(final HttpApiException error) {
        // gone records whether this method handled the status code. For 403 and 404 it shows a
        // toast and returns true. Any other code falls through to the base class, and the base
        // class's return value is passed back.
        boolean gone = true;
        switch (error.statusCode) {
            case 403: {
                String msg = activity.getString(R.string.mkds_enroll_fail_expired);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            }
            case 404: {
                String msg = activity.getString(R.string.mkds_enroll_fail_not_exists);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                gone = false;
                break;
        }
        if (!gone) {
            return super.onHttpStatusException(error);
        } else {
            return true;
        }
    }

    @Override
    protected final void onFailed(ApiException apiException) {
        super.onFailed(apiException);
        // A generic failure toast, shown after the base class has processed the error.
        String msg = activity.getString(R.string.mkds_enroll_fail);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
        // Closes the LoadingDataDialog that the submit click in MkdsListAdapter shows just before
        // calling this task.
        activity.dialogManager
                .dismissDialog(BaseActivity.LoadingDataDialog.class);
    }
}
