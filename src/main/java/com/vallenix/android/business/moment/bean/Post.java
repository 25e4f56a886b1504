/*
 * Holds a community post as read from data, with one change allowed: setLiked, which keeps likeNum
 * in step with the liked flag.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/** A community post: who wrote it and when, its text, its topic and its likes. */
public class Post extends BaseData {
    private long id;
    private long userId;
    private String nickName;
    private String content;
    private long topicId;
    private long createdTime;
    private int likeNum;
    private boolean liked;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        // Changes the count only when the flag changes. With likeNum 5 and liked false,
        // setLiked(true) gives 6, a repeat gives 6 again, and setLiked(false) gives 5.
        likeNum += liked == this.liked ? 0 : liked ? 1 : -1;
        this.liked = liked;
    }
}
