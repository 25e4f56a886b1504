package com.vallenix.android.moment.post.homepage;

/** The head of a user's home page as the post requests answer it; the same as the feed's. */
public class UserMainPageInfo extends com.vallenix.android.business.moment.bean.UserMainPageInfo {
}
