package com.vallenix.android.uni.fragment.dialog;

import com.vallenix.android.zhaojiao.R;

import unnamed.GuidePrefs;

/**
 * Asks a user of a week or more to rate the app, at most once a month until rated; rating opens
 * an app market (or the rate dialog when none is installed).
 */
public class RateGuideFragment extends AlertDialogFragment {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static boolean shouldShow() {
        GuidePrefs prefs = GuidePrefs.getInstance();
        long now = System.currentTimeMillis();
        return !prefs.isRated() && now - prefs.getFirstUseTime() >= 7 * DAY && now - prefs.getRateGuideTime() >= 30 * DAY;
    }

    @Override
    public void onStart() {
        super.onStart();
        GuidePrefs.getInstance().setRateGuideTime(System.currentTimeMillis());
    }

    @Override
    protected String getMessage() {
        return getString(R.string.promotion_dialog_msg);
    }

    @Override
    protected void onPositiveButtonClick() {
        GuidePrefs.getInstance().markRated();
        if (!RateDialogFragment.openPreferredMarket(getActivity())) {
            new RateDialogFragment().show(getParentFragmentManager(), RateDialogFragment.class.getName());
        }
        super.onPositiveButtonClick();
    }
}
