/*
 * One chapter of a Mandarin course, with its duration and summary and the syllable practice cards
 * it contains.
 */
package com.vallenix.android.mandarin.ui.introduce.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;

import java.util.List;

public class ChapterData extends BaseData {

    public long id;
    public String name;
    public int duration;
    public String remark;
    public List<SyllablePractiseData> cards;
}
