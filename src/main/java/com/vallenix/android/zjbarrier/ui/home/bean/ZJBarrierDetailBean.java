/*
 * Data holder pairing one top barrier summary with its list of sub-barriers.
 */
package com.vallenix.android.zjbarrier.ui.home.bean;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ZJBarrierDetailBean extends BaseData {
    public ZJBarrierTopBean barrierTopDetail;
    public List<ZJBarrierSubBean> barrierSubs;
}
