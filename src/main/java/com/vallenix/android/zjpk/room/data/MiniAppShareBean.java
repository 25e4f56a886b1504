package com.vallenix.android.zjpk.room.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A WeChat mini program page to share: its fallback web page, program id, path, title and text.
 */
public class MiniAppShareBean extends BaseData {
    public String defaultUrl;
    public String originId;
    public String href;
    public String title;
    public String desc;
}
