package com.vallenix.android.zjcombo.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.home.widget.VerticalAutoScrollView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.d50;

/**
 * Binds each view field of ZJComboHomeActivity by its id in the inflated layout. A new view field
 * there needs a matching line here.
 */
public class ZJComboHomeActivity_ViewBinding implements Unbinder {
    public ZJComboHomeActivity target;

    @UiThread
    public ZJComboHomeActivity_ViewBinding(ZJComboHomeActivity target, View source) {
        this.target = target;

        target.viewStartAni = d50.d(source, R.id.viewStartAni, "field 'viewStartAni'", SVGAImageView.class);
        target.viewStart = d50.c(source, R.id.viewStart, "field 'viewStart'");
        target.viewBack = d50.c(source, R.id.viewBack, "field 'viewBack'");
        target.viewStar1 = d50.d(source, R.id.viewStar1, "field 'viewStar1'", ImageView.class);
        target.viewStar2 = d50.d(source, R.id.viewStar2, "field 'viewStar2'", ImageView.class);
        target.viewStar3 = d50.d(source, R.id.viewStar3, "field 'viewStar3'", ImageView.class);
        target.viewStar4 = d50.d(source, R.id.viewStar4, "field 'viewStar4'", ImageView.class);
        target.viewStar5 = d50.d(source, R.id.viewStar5, "field 'viewStar5'", ImageView.class);
        target.viewSubHitStartAni = d50.d(source, R.id.viewSubHitStartAni, "field 'viewSubHitStartAni'", ImageView.class);
        target.viewSubHitEndAni = d50.d(source, R.id.viewSubHitEndAni, "field 'viewSubHitEndAni'", SVGAImageView.class);
        target.viewStartLocation = d50.c(source, R.id.viewStartLocation, "field 'viewStartLocation'");
        target.viewMall = d50.c(source, R.id.viewMall, "field 'viewMall'");
        target.viewRule = d50.c(source, R.id.viewRule, "field 'viewRule'");
        target.viewNick = d50.d(source, R.id.viewNick, "field 'viewNick'", TextView.class);
        target.viewAvator = d50.d(source, R.id.viewAvator, "field 'viewAvator'", ImageView.class);
        target.viewTopLeft = d50.c(source, R.id.viewTopLeft, "field 'viewTopLeft'");
        target.viewRank = d50.c(source, R.id.viewRank, "field 'viewRank'");
        target.viewRankContainer = d50.d(source, R.id.viewRankContainer, "field 'viewRankContainer'", VerticalAutoScrollView.class);
        target.viewRooter = d50.d(source, R.id.viewRooter, "field 'viewRooter'", ViewGroup.class);
    }

    /**
     * Does nothing, so the bound view fields stay set on target after unbind.
     */
    @Override
    public void unbind() {
    }
}
