/*
 * Counts down one list item's remaining time, writing it into the item's deltaTime once a second.
 * When time runs out, an item at 11 or 12 moves to 13 and an item at 20 is removed from the
 * adapter, and in both cases the list is refreshed.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.os.CountDownTimer;

import com.vallenix.android.uni.feature.mkds.data.JamEnrollMeta;

final class MkdsCountDownTimer extends CountDownTimer {
    private MkdsListActivity activity;
    private JamEnrollMeta meta;

    MkdsCountDownTimer(MkdsListActivity activity, long millisInFuture,
            long countDownInterval, JamEnrollMeta meta) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.meta = meta;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Only the item is updated here; no list refresh is requested on each tick.
        meta.setDeltaTime(millisUntilFinished);
    }

    @Override
    public final void onFinish() {
        switch (meta.getStatus()) {
            case 11:
            case 12:
                meta.setStatus(13);
                activity.adapter.notifyDataSetChanged();
                break;
            case 20:
                activity.adapter.removeItem(meta);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
