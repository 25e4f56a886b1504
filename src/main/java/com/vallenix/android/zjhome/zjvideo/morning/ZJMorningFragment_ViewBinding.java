package com.vallenix.android.zjhome.zjvideo.morning;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.d50;

public class ZJMorningFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJMorningFragment_ViewBinding(ZJMorningFragment target, View source) {
        target.viewMorningContent = d50.d(source, R.id.viewMorningContent, "field 'viewMorningContent'", RecyclerView.class);
        target.floatingAudioView = d50.d(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        target.articleTimeLineContainer = d50.d(source, R.id.article_time_line_container, "field 'articleTimeLineContainer'", FrameLayout.class);
        target.zjMorningSmart = d50.d(source, R.id.zjMorningSmart, "field 'zjMorningSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
