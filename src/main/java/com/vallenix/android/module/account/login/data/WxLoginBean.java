package com.vallenix.android.module.account.login.data;

/**
 * The WeChat login result as the older login API names it; same fields as the newer one.
 */
public class WxLoginBean extends com.vallenix.android.module.account.login.wx.WxLoginBean {
}
