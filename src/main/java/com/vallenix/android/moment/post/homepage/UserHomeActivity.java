/*
 * Sets up a user's home page. The subclass's adapter supplies the pages, which are tied to the
 * tabs at once, while the header waits for the main page info request. When the reply has data,
 * the name and counts are written to the layout and renderUserInfo sets the title bar and follow
 * button. pageInfo keeps that reply. Nothing here assigns the view fields, so viewPager and
 * tabLayout must be set by the time super.onCreate returns, and titleBar must be set before the
 * reply arrives.
 */
package com.vallenix.android.moment.post.homepage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.UserPagesAdapter;

/** A user's home page: the name, post, fan and follow counts, and the pages the screen makes. */
public abstract class UserHomeActivity extends BaseActivity {
    @PathVariable
    public long userId;

    public ViewPager viewPager;
    public View backInTab;
    public TabLayout tabLayout;
    public TitleBar titleBar;
    public View fanNotify;
    public View homeHeader;
    public RecyclerView userAuthListView;
    public View goAuth;
    public View teacherEpisodeContainer;
    public ViewGroup questionEnterContainer;
    public TextView questionAuthText;
    public TextView questionDescText;
    public TextView questionPrice;
    public ViewGroup one2oneEnterContainer;
    public TextView one2oneAuthText;
    public HorizontalExpandableTextView one2oneDescText;
    public TextView one2oneReservationView;

    public UserMainPageInfo pageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.moment_user_home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter takes the user id as an int, so the cast keeps only the low 32 bits of the
        // long id. Topic parameters are not loaded on this screen, hence false.
        viewPager.setAdapter(createPagesAdapter(getSupportFragmentManager(), (int) userId, false));
        tabLayout.setupWithViewPager(viewPager);
        // Runs on the IO scheduler and is delivered on the main thread, so the header views can be
        // written in onSuccess.
        PostApis.getService().getUserMainPageInfo(userId).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<com.vallenix.android.moment.post.homepage.UserMainPageInfo>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<com.vallenix.android.moment.post.homepage.UserMainPageInfo> rsp) {
                        pageInfo = rsp.getData();
                        // A reply without data leaves the name, counts, title and follow button as
                        // the layout first had them.
                        if (pageInfo != null) {
                            ((TextView) findViewById(R.id.user_name)).setText(pageInfo.getNickName());
                            ((TextView) findViewById(R.id.user_counts)).setText(getString(R.string.moment_user_counts,
                                    pageInfo.getPostNum(), pageInfo.getFansNum(), pageInfo.getFollowNum()));
                            // The name and counts above are written whatever a subclass does; only
                            // the title bar and follow button go through this overridable step,
                            // and here without a topic.
                            renderUserInfo(pageInfo, false);
                        }
                    }
                });
    }

    /**
     * The subclass decides which pages the home page has and how they use the user id and the
     * topic flag.
     */
    public abstract UserPagesAdapter createPagesAdapter(FragmentManager fm, int userId, boolean isLoadTopicParams);

    /**
     * hasTopic is not read here; it is passed for subclasses that override this method.
     */
    public void renderUserInfo(UserMainPageInfo pageInfo, boolean hasTopic) {
        titleBar.setTitle(pageInfo.getNickName());
        ((FollowButton) findViewById(R.id.follow_button)).setFollow(pageInfo.isFollow());
    }
}
