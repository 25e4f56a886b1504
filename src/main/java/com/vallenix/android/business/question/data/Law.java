package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** A law a question cites: its id and name. */
public class Law extends BaseData {
    public int id;
    public String name;

    public static IdName toIdName(Law law) {
        IdName idName = new IdName();
        idName.id = law.id;
        idName.name = law.name;
        return idName;
    }
}
