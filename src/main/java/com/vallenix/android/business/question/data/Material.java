package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A material (a passage, a chart) that one or more questions are asked on; index is its place in
 * the list the questions were fetched with.
 */
public class Material extends BaseData {
    public long id;
    public String content;
    public int index;
}
