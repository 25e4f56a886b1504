package com.vallenix.android.uni.activity.base;

import unnamed.BackAndFinishDelegate;

final class BaseListActivity$1 extends BackAndFinishDelegate {
    private BaseListActivity owner;

    BaseListActivity$1(BaseListActivity own) {
        this.owner = own;
    }

    @Override
    public final void onBackClick() {
        // Back on the title bar behaves like the system back key.
        this.owner.onBackPressed();
    }
}
