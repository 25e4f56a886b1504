package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Tags (of a lecture, or of one of its episodes) and how many there are.
 */
public class TagEntity extends BaseData {
    private int total;
    private List<TagEntity$DatasEntity> datas;

    public int getTotal() {
        return total;
    }

    public List<TagEntity$DatasEntity> getDatas() {
        return datas;
    }
}
