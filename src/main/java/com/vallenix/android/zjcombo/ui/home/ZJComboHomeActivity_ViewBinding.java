/*
 * Binds each annotated view field of ZJComboHomeActivity by looking its ID up under the given
 * source view when the binding is constructed. The required lookups throw with the quoted field
 * description if an ID is missing, and the typed variant also fails on a view of the wrong class,
 * so the layout must contain every ID with a matching type. unbind is empty, so the fields stay
 * set afterwards.
 */
package com.vallenix.android.zjcombo.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.home.widget.VerticalAutoScrollView;
import com.opensource.svgaplayer.SVGAImageView;

public class ZJComboHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor assigns; it stays referenced after unbind because
     * unbind clears nothing.
     */
    public ZJComboHomeActivity target;

    @UiThread
    public ZJComboHomeActivity_ViewBinding(ZJComboHomeActivity target, View source) {
        this.target = target;

        target.viewStartAni = Utils.findRequiredViewAsType(source, R.id.viewStartAni, "field 'viewStartAni'", SVGAImageView.class);
        target.viewStart = Utils.findRequiredView(source, R.id.viewStart, "field 'viewStart'");
        target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
        target.viewStar1 = Utils.findRequiredViewAsType(source, R.id.viewStar1, "field 'viewStar1'", ImageView.class);
        target.viewStar2 = Utils.findRequiredViewAsType(source, R.id.viewStar2, "field 'viewStar2'", ImageView.class);
        target.viewStar3 = Utils.findRequiredViewAsType(source, R.id.viewStar3, "field 'viewStar3'", ImageView.class);
        target.viewStar4 = Utils.findRequiredViewAsType(source, R.id.viewStar4, "field 'viewStar4'", ImageView.class);
        target.viewStar5 = Utils.findRequiredViewAsType(source, R.id.viewStar5, "field 'viewStar5'", ImageView.class);
        target.viewSubHitStartAni = Utils.findRequiredViewAsType(source, R.id.viewSubHitStartAni, "field 'viewSubHitStartAni'", ImageView.class);
        target.viewSubHitEndAni = Utils.findRequiredViewAsType(source, R.id.viewSubHitEndAni, "field 'viewSubHitEndAni'", SVGAImageView.class);
        target.viewStartLocation = Utils.findRequiredView(source, R.id.viewStartLocation, "field 'viewStartLocation'");
        target.viewMall = Utils.findRequiredView(source, R.id.viewMall, "field 'viewMall'");
        target.viewRule = Utils.findRequiredView(source, R.id.viewRule, "field 'viewRule'");
        target.viewNick = Utils.findRequiredViewAsType(source, R.id.viewNick, "field 'viewNick'", TextView.class);
        target.viewAvator = Utils.findRequiredViewAsType(source, R.id.viewAvator, "field 'viewAvator'", ImageView.class);
        target.viewTopLeft = Utils.findRequiredView(source, R.id.viewTopLeft, "field 'viewTopLeft'");
        target.viewRank = Utils.findRequiredView(source, R.id.viewRank, "field 'viewRank'");
        target.viewRankContainer = Utils.findRequiredViewAsType(source, R.id.viewRankContainer, "field 'viewRankContainer'", VerticalAutoScrollView.class);
        target.viewRooter = Utils.findRequiredViewAsType(source, R.id.viewRooter, "field 'viewRooter'", ViewGroup.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
