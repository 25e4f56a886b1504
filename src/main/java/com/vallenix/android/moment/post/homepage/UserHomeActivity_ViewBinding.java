/*
 * Connects a UserHomeActivity to its views by ID, under ButterKnife's Unbinder contract. The
 * constructor looks up each view in source through ViewFinder and writes it straight into the
 * activity's fields, some with an expected view class and some as plain views. unbind releases all
 * of those references and the activity itself, and can run only once per binding.
 */
package com.vallenix.android.moment.post.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewFinder;

public class UserHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as meaning the bindings
     * were already cleared.
     */
    public UserHomeActivity target;

    /**
     * Assigns directly to the activity's fields, so each of them must be accessible from this
     * package; each lookup is given a quoted description of the field it fills.
     */
    @UiThread
    public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
        this.target = target;

        target.viewPager = ViewFinder.findViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
        target.backInTab = ViewFinder.findView(source, R.id.back_in_tab, "field 'backInTab'");
        target.tabLayout = ViewFinder.findViewAsType(source, R.id.home_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.titleBar = ViewFinder.findViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.fanNotify = ViewFinder.findView(source, R.id.fan_notify, "field 'fanNotify'");
        target.homeHeader = ViewFinder.findView(source, R.id.sticky_header, "field 'homeHeader'");
        target.userAuthListView = ViewFinder.findViewAsType(source, R.id.user_auth_list_view, "field 'userAuthListView'", RecyclerView.class);
        target.goAuth = ViewFinder.findView(source, R.id.go_auth, "field 'goAuth'");
        target.teacherEpisodeContainer = ViewFinder.findView(source, R.id.teacher_episode_container, "field 'teacherEpisodeContainer'");
        target.questionEnterContainer = ViewFinder.findViewAsType(source, R.id.question_enter_container, "field 'questionEnterContainer'", ViewGroup.class);
        target.questionAuthText = ViewFinder.findViewAsType(source, R.id.question_auth_text, "field 'questionAuthText'", TextView.class);
        target.questionDescText = ViewFinder.findViewAsType(source, R.id.question_desc_text, "field 'questionDescText'", TextView.class);
        target.questionPrice = ViewFinder.findViewAsType(source, R.id.question_price, "field 'questionPrice'", TextView.class);
        target.one2oneEnterContainer = ViewFinder.findViewAsType(source, R.id.one2one_enter_container, "field 'one2oneEnterContainer'", ViewGroup.class);
        target.one2oneAuthText = ViewFinder.findViewAsType(source, R.id.one2one_auth_text, "field 'one2oneAuthText'", TextView.class);
        // Looked up as HorizontalExpandableTextView rather than TextView, unlike the neighbouring
        // one2one text views.
        target.one2oneDescText = ViewFinder.findViewAsType(source, R.id.one2one_desc_text, "field 'one2oneDescText'", HorizontalExpandableTextView.class);
        target.one2oneReservationView = ViewFinder.findViewAsType(source, R.id.one2one_reservation, "field 'one2oneReservationView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomeActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled through the local copy, so
        // the guard above trips on any later call.
        this.target = null;

        target.viewPager = null;
        target.backInTab = null;
        target.tabLayout = null;
        target.titleBar = null;
        target.fanNotify = null;
        target.homeHeader = null;
        target.userAuthListView = null;
        target.goAuth = null;
        target.teacherEpisodeContainer = null;
        target.questionEnterContainer = null;
        target.questionAuthText = null;
        target.questionDescText = null;
        target.questionPrice = null;
        target.one2oneEnterContainer = null;
        target.one2oneAuthText = null;
        target.one2oneDescText = null;
        target.one2oneReservationView = null;
    }
}
