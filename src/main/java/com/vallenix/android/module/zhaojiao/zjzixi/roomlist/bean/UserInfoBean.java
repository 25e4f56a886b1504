package com.vallenix.android.module.zhaojiao.zjzixi.roomlist.bean;

/**
 * A user's public profile (nick name, avatar), as the question bank's user lookup answers it.
 */
public class UserInfoBean extends com.vallenix.android.zjpk.data.UserInfoBean {
}
