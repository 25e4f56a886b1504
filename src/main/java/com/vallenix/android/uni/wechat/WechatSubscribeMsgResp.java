package com.vallenix.android.uni.wechat;

import java.io.Serializable;

/**
 * WeChat's answer to a subscribe-message request, handed to WechatSubscribeMsgLauncher in the
 * "receive_subscribe_resp" broadcast.
 */
public class WechatSubscribeMsgResp implements Serializable {
    public String action;
    public String openId;
    public int scene;
    public String reserved;
}
