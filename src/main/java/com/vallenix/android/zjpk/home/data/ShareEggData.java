package com.vallenix.android.zjpk.home.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Whether a share reward (a hit point) is offered or was given, with what to say.
 */
public class ShareEggData extends BaseData {
    public boolean pop;
    public String popContent;
}
