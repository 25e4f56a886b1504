/*
 * Carries a popup's tip, its cancel and submit labels, and the integers version and examDirect.
 */
package com.vallenix.android.zjhome.zjhome.bean;

import com.vallenix.android.common.data.BaseData;

public class ZJHomeExamPopBean extends BaseData {
    public String tip;
    public String cancelTxt; //取消文字
    public String submitTxt; //按钮文字
    public int version;
    public int examDirect;
}
