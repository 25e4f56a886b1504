/*
 * Butter Knife binding that fills each @BindView field of ZJChallengeHomeActivity from the given
 * root view, one lookup per field.
 */
package com.vallenix.android.zjchallenge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.zjchallenge.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZJChallengeHomeActivity_ViewBinding implements Unbinder {
    private ZJChallengeHomeActivity target;

    /**
     * Every field is required, so a missing id makes its lookup fail, with the quoted field name
     * used in the error. The constructor is marked for the UI thread.
     */
    @UiThread
    public ZJChallengeHomeActivity_ViewBinding(ZJChallengeHomeActivity target, View source) {
        this.target = target;

        // The AsType lookups also cast to the field's declared class, so a view of another type
        // fails here.
        target.viewTaskList = Utils.findRequiredViewAsType(source, R.id.viewTaskList, "field 'viewTaskList'", RecyclerView.class);
        target.viewAppbar = Utils.findRequiredViewAsType(source, R.id.viewAppbar, "field 'viewAppbar'", AppBarLayout.class);
        target.viewBack = Utils.findRequiredViewAsType(source, R.id.viewBack, "field 'viewBack'", ImageView.class);
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.viewTitle, "field 'viewTitle'", TextView.class);
        target.viewListContainer = Utils.findRequiredViewAsType(source, R.id.viewListContainer, "field 'viewListContainer'", SmartRefreshLayout.class);
        // Plain View fields need no cast, so the untyped lookup is used.
        target.viewNodataContainer = Utils.findRequiredView(source, R.id.viewNodataContainer, "field 'viewNodataContainer'");
        target.viewTaskContainer = Utils.findRequiredViewAsType(source, R.id.viewTaskContainer, "field 'viewTaskContainer'", ViewPager.class);
        target.viewChallengeMine = Utils.findRequiredView(source, R.id.viewChallengeMine, "field 'viewChallengeMine'");
        target.viewTaskMiddle = Utils.findRequiredView(source, R.id.viewTaskMiddle, "field 'viewTaskMiddle'");
        target.viewDotContainer = Utils.findRequiredViewAsType(source, R.id.viewDotContainer, "field 'viewDotContainer'", LinearLayout.class);
        target.viewListNodata = Utils.findRequiredView(source, R.id.viewListNodata, "field 'viewListNodata'");
    }

    /**
     * The body is empty, so target and the bound fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
