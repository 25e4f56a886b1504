/*
 * Binds the video content fragment's views. The constructor looks up each id in the given source
 * view and stores the result in the matching field of the target. Results are cast to
 * RecyclerView, TextView, SmartRefreshLayout, ViewGroup or ImageView where the field needs it, and
 * left as View for the group containers. source must be the inflated layout that holds all these
 * ids.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewUtils;

public class ZJVideoContentFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJVideoContentFragment_ViewBinding(ZJVideoContentFragment target, View source) {
          target.viewVideos=ViewUtils.findRequiredViewAsType(source,R.id.viewVideos,"field 'viewVideos'",RecyclerView.class);
          target.viewSticky=ViewUtils.findRequiredView(source,R.id.viewSticky,"field 'viewSticky'");
          target.viewYestodayGroup=ViewUtils.findRequiredView(source,R.id.viewYestodayGroup,"field 'viewYestodayGroup'");
          target.viewYestoday=ViewUtils.findRequiredViewAsType(source,R.id.viewYestoday,"field 'viewYestoday'",TextView.class);
          target.viewTodayGroup=ViewUtils.findRequiredView(source,R.id.viewTodayGroup,"field 'viewTodayGroup'");
          target.viewToday=ViewUtils.findRequiredViewAsType(source,R.id.viewToday,"field 'viewToday'",TextView.class);
          target.viewTommorowGroup=ViewUtils.findRequiredView(source,R.id.viewTommorowGroup,"field 'viewTommorowGroup'");
          target.viewTommorow=ViewUtils.findRequiredViewAsType(source,R.id.viewTommorow,"field 'viewTommorow'",TextView.class);
          // The field smartRefreshLayout is bound from the id viewSmartRefresh, so the field and
          // id names differ here.
          target.smartRefreshLayout=ViewUtils.findRequiredViewAsType(source,R.id.viewSmartRefresh,"field 'smartRefreshLayout'",SmartRefreshLayout.class);
          target.viewRoot=ViewUtils.findRequiredViewAsType(source,R.id.viewRoot,"field 'viewRoot'",ViewGroup.class);
          target.viewAssist=ViewUtils.findRequiredViewAsType(source,R.id.viewAssist,"field 'viewAssist'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
