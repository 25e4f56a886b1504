package com.vallenix.android.moment.post.create;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.data.PostContentFrag;

import java.util.List;

/**
 * A post to publish: its community, its content pieces, where it was written and what it is about;
 * a post on a side of something carries its type, id and side, and a quiet one stays out of the public lists.
 */
public class PostRequest extends BaseData {
    private int communityId;
    private List<PostContentFrag> contentFrags;
    private int inputChannel;
    private long questionId;
    private long topicId;
    private int type;
    private long targetId;
    private boolean positive;
    private boolean quiet;

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setContentFrags(List<PostContentFrag> contentFrags) {
        this.contentFrags = contentFrags;
    }

    public void setInputChannel(int inputChannel) {
        this.inputChannel = inputChannel;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }
}
