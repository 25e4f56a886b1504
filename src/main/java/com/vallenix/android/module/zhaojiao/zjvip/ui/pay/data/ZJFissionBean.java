package com.vallenix.android.module.zhaojiao.zjvip.ui.pay.data;

/** The invite-a-friend offer shown on the member pay page: its banner text and the page it opens. */
public class ZJFissionBean {
    public String title;
    public String redirectUrl;
}
