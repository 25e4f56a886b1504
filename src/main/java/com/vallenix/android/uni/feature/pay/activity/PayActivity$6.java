/*
 * Dispatches the pay screen's handler messages on the thread that created the handler. Code 1
 * shows the order progress dialog, and codes 2 and 3 dismiss it. Codes 10 and 11 close the screen
 * with a result, 15 opens the payment screen and 17 rechecks the order. Codes 3 and 11 bump
 * retryCount, which the pay button reads to choose a longer delay.
 */
package com.vallenix.android.uni.feature.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.ToastUtil;

final class PayActivity$6 implements Handler.Callback {
    private PayActivity activity;

     PayActivity$6(final PayActivity access) {
        activity = access;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Unknown codes return false so that the Handler's own handleMessage still runs.
        boolean handled = true;
        switch (msg.what) {
            case 1:
                activity.dialogDelegate.showDialog(PayActivity$GenOrderDialog.class, null);
                break;
            case 2:
                activity.dialogDelegate.dismissDialog(PayActivity$GenOrderDialog.class);
                break;
            case 3:
                activity.retryCount++;
                activity.dialogDelegate.dismissDialog(PayActivity$GenOrderDialog.class);
                ToastUtil.toast(R.string.load_data_fail);
                break;
            case 10: {
                activity.dialogDelegate.dismissDialog(PayActivity$GenOrderDialog.class);
                activity.dialogDelegate.dismissDialog(PayActivity$RefreshDataDialog.class);
                Intent intent = new Intent();
                intent.putExtra("key.lecture.id", activity.lecture.getId());
                intent.putExtra("key.lecture", activity.lecture);
                // On the success path the caller receives RESULT_OK with the lecture id and the
                // parcelable lecture under the two keys.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            case 11: {
                activity.retryCount++;
                activity.dialogDelegate.dismissDialog(PayActivity$GenOrderDialog.class);
                activity.dialogDelegate.dismissDialog(PayActivity$RefreshDataDialog.class);
                Intent intent = new Intent();
                intent.putExtra("key.lecture.id", activity.lecture.getId());
                intent.putExtra("key.lecture", activity.lecture);
                // The failure path reports the custom result code 10 with the same extras, so the
                // caller can tell it apart from RESULT_OK.
                activity.setResult(10, intent);
                activity.finish();
                break;
            }
            case 15: {
                String prepay_id = (String)msg.obj;
                final String paySign = prepay_id;
                // Request code 10 routes the result back to PayActivity.onActivityResult, which
                // maps it to message 10, message 11 or a new genOrder.
                ActivityNavigator.startPayActivity(activity, paySign, 10);
                break;
            }
            case 17:
                activity.genOrder();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
