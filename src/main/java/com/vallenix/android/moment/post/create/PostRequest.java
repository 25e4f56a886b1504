package com.vallenix.android.moment.post.create;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.data.PostContentFrag;

import java.util.List;

/** A post to publish: its community, its content pieces, where it was written and what it is about. */
public class PostRequest extends BaseData {
    private int communityId;
    private List<PostContentFrag> contentFrags;
    private int inputChannel;
    private long questionId;
    private long topicId;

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
}
