/*
 * User home screen on the user home route at priority 1 that pages with UserHomePagesAdapter and
 * hides follow controls: the fans/follow container once in onCreate and the follow button on each
 * renderUserInfo call.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.router.annotation.Route;

import unnamed.UserHomePagesAdapter;
import unnamed.UserPagesAdapter;

@Route(value = {"/moment/home/{userId}"}, priority = 1)
public class ZJUserHomeActivity extends UserHomeActivity {

    @Override
    public UserPagesAdapter createPagesAdapter(FragmentManager fm, int userId, boolean isLoadTopicParams) {
        return new UserHomePagesAdapter(fm, userId, isLoadTopicParams);
    }

    // Does not call super, so none of the base user info rendering runs here; the page info and
    // hasTopic flag are ignored and the only effect is hiding the follow button.
    @Override
    public void renderUserInfo(UserMainPageInfo pageInfo, boolean hasTopic) {
        FollowButton followButton = findViewById(R.id.follow_button);
        followButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the module's R by full name because the imported R belongs to the moment package.
        findViewById(com.vallenix.android.module.zhaojiao.zjmoment.R.id.fans_follow_container).setVisibility(View.GONE);
    }
}
