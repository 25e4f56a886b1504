package com.vallenix.android.moment.post.create;

import android.os.Bundle;

import com.vallenix.android.router.annotation.RequestParam;

import unnamed.PostCreator;

/**
 * Writes a post about something (the type and id it is started with) for or against it
 * (isPositive); the post is made by the creator that createPostCreator gives.
 */
public class CreatePostQuietActivity extends CreatePostActivity {
    @RequestParam
    public int type;
    @RequestParam
    public long id;
    @RequestParam
    public boolean isPositive;

    public PostCreator postCreator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postCreator = createPostCreator(type, id, isPositive);
    }

    public PostCreator createPostCreator(int type, long id, boolean isPositive) {
        return new PostCreator(type, id, isPositive);
    }

    @Override
    public PostRequest createRequest() {
        return postCreator.createRequest();
    }
}
