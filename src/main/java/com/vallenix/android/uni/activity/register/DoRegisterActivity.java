package com.vallenix.android.uni.activity.register;

import com.vallenix.android.uni.activity.base.BaseActivity;

import unnamed.ActivityUtils;

public abstract class DoRegisterActivity extends BaseActivity {
    protected void finishRegister() {
        ActivityUtils.afterRegister(this);
    }
}
