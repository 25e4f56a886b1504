package com.vallenix.android.moment.post.data;

import com.vallenix.android.common.data.BaseData;

/** One piece of a post's content: a run of text (type 1). */
public class PostContentFrag extends BaseData {
    public static final int TYPE_TEXT = 1;

    private int type;
    private String text;

    public PostContentFrag(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
