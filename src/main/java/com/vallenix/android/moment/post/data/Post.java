package com.vallenix.android.moment.post.data;

/** The community post as the post requests answer it; the same post as the feed's. */
public class Post extends com.vallenix.android.business.moment.bean.Post {
}
