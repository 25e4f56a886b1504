/*
 * Assigns the four view fields of ZJMorningFragment by looking each id up in the source view,
 * failing when a required view is missing or of another type. unbind does nothing, so the fields
 * keep their view references after unbinding.
 */
package com.vallenix.android.zjhome.zjvideo.morning;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZJMorningFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJMorningFragment_ViewBinding(ZJMorningFragment target, View source) {
        target.viewMorningContent = Utils.findRequiredViewAsType(source, R.id.viewMorningContent, "field 'viewMorningContent'", RecyclerView.class);
        target.floatingAudioView = Utils.findRequiredViewAsType(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        target.articleTimeLineContainer = Utils.findRequiredViewAsType(source, R.id.article_time_line_container, "field 'articleTimeLineContainer'", FrameLayout.class);
        target.zjMorningSmart = Utils.findRequiredViewAsType(source, R.id.zjMorningSmart, "field 'zjMorningSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
