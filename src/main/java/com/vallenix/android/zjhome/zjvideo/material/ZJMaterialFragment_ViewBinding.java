/*
 * Fills the three @BindView fields of ZJMaterialFragment (the floating audio player, the content
 * list and the refresh layout) through required lookups by id in the given root view, each checked
 * against its expected type. initAudioView reads the player field and initRecyclerView reads the
 * other two.
 */
package com.vallenix.android.zjhome.zjvideo.material;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewUtils;

public class ZJMaterialFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJMaterialFragment_ViewBinding(ZJMaterialFragment target, View source) {
        target.floatingAudioView = ViewUtils.findRequiredViewAsType(source, R.id.floating_audio_view, "field 'floatingAudioView'", FloatingAudioView.class);
        target.viewHomeContent = ViewUtils.findRequiredViewAsType(source, R.id.viewHomeContent, "field 'viewHomeContent'", RecyclerView.class);
        target.viewMaterialSmart = ViewUtils.findRequiredViewAsType(source, R.id.viewMaterialSmart, "field 'viewMaterialSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
