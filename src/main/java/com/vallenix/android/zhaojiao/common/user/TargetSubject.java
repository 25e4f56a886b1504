package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.common.data.BaseData;

/**
 * A subject with the question-bank course and quiz it maps to.
 */
public class TargetSubject extends BaseData {
    public long id;
    public String name;
    public long type;
    public int quizId;
    public int tikuId;
    public String tikuPrefix;
    public int tikuCoursetId;
    public String tikuCoursetPrefix;
}
