/*
 * Sends morning-read share posts to community 2 instead of the parent's choice.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.article.share;

import com.vallenix.android.moment.article.share.ShareMorningReadActivity;
import com.vallenix.android.moment.post.create.PostRequest;

public class ZJShareMorningReadActivity extends ShareMorningReadActivity {

    @Override
    public void sendPost(PostRequest postRequest) {
        // Set before delegating, so the parent sends the request with this community id.
        postRequest.setCommunityId(2);
        super.sendPost(postRequest);
    }
}
