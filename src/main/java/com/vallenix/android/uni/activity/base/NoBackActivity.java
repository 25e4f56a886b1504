package com.vallenix.android.uni.activity.base;

import unnamed.ContextDelegate;

/**
 * A screen that may forbid the back key: while isBackForbidden is true, back does nothing.
 */
public abstract class NoBackActivity extends BaseActivity {

    /**
     * This screen as the data loaders see it.
     */
    protected final ContextDelegate callback = new ContextDelegate(this);

    /**
     * The screen's presenter, made by createPresenter; none by default.
     */
    protected unnamed.UiHelper getUiHelper() {
        return createPresenter();
    }

    protected unnamed.ActivityPresenter createPresenter() {
        return null;
    }

    protected boolean isBackForbidden() {
        return isBackSwipeDisabled();
    }

    protected boolean isBackSwipeDisabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!isBackForbidden()) {
            super.onBackPressed();
        }
    }
}
