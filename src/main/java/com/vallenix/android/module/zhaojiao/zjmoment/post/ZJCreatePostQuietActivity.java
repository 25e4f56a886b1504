/*
 * Quiet post-creation screen whose post creator is a QuietPostCreator built from the same type, id
 * and positive flag it receives.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.post;

import com.vallenix.android.moment.post.create.CreatePostQuietActivity;

import unnamed.PostCreator;
import unnamed.QuietPostCreator;

public class ZJCreatePostQuietActivity extends CreatePostQuietActivity {

    @Override
    public PostCreator createPostCreator(int type, long id, boolean isPositive) {
        return new QuietPostCreator(type, id, isPositive);
    }
}
