package com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One part of a paper of one question type: its name and number of questions; status 1 when the
 * user has an exercise on it not yet handed in (lastUnCommitId).
 */
public class TypeItemData extends BaseData {
    public long elementId;
    public String name;
    public int questionCount;
    public int status;
    public long lastUnCommitId;
}
