package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.zhaojiao.common.data.ZJBaseKeyPoint;

/**
 * A recite book as the home lists it: the book, the user's state in it (0 not started, 1
 * studying, 2 done), the share of cards passed, and whether it was studied or listened to last. The
 * home's card lists them as a tree without children.
 */
public class ReciteBookConfigBean extends ZJBaseKeyPoint<ReciteBookConfigBean> {
    public ReciteBookBrief reciteBook;
    public int status;
    public int passRate;
    public boolean lastStudy;
    public boolean isLastListen;
    public transient int position;
}
