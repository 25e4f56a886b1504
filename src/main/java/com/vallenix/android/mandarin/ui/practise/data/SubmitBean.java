/*
 * Plain data holder extending BaseData that carries several float scores together with a long
 * paper id.
 */
package com.vallenix.android.mandarin.ui.practise.data;

import com.vallenix.android.common.data.BaseData;

public class SubmitBean extends BaseData {

    public float multipleScore;
    public float singleScore;
    public float titlePhoneScore;
    public float sectionScore;
    public long paperId;
    public float titleToneScore;
}
