package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * A video home tab's content for one school section (0 for any): the question bank course, the
 * member type and the e-book category it shows.
 */
public class ExamPositionBean extends BaseData {
    public long schoolSection;
    public String tikuPrefix;
    public int memberType;
    public long categoryId;
}
