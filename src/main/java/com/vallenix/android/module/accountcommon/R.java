package com.vallenix.android.module.accountcommon;

public final class R {
    public static final class id {
        public static final int close = com.vallenix.android.zhaojiao.R.id.close;
        public static final int other_login = com.vallenix.android.zhaojiao.R.id.other_login;
        public static final int privacy_checkbox = com.vallenix.android.zhaojiao.R.id.privacy_checkbox;
        public static final int privacy_link = com.vallenix.android.zhaojiao.R.id.privacy_link;
        public static final int tourist_area = com.vallenix.android.zhaojiao.R.id.tourist_area;
        public static final int user_agreement_link = com.vallenix.android.zhaojiao.R.id.user_agreement_link;
        public static final int wechat_login = com.vallenix.android.zhaojiao.R.id.wechat_login;
    }

    public static final class layout {
        public static final int zjaccount_login_wx_first_activity = com.vallenix.android.zhaojiao.R.layout.zjaccount_login_wx_first_activity;
    }

    public static final class drawable {
        public static final int checkbox_checked_new = com.vallenix.android.zhaojiao.R.drawable.checkbox_checked_new;
        public static final int checkbox_normal_new = com.vallenix.android.zhaojiao.R.drawable.checkbox_normal_new;
    }

    public static final class string {
        public static final int account_login_privacy_uncheck_tip = com.vallenix.android.zhaojiao.R.string.account_login_privacy_uncheck_tip;
    }
}
