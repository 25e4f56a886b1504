/*
 * Selectable row in the episode download picker that keeps a checkbox, the SelectableEpisode's
 * selected field and a SelectListener in step. Checkbox taps, row taps and setChecked calls all
 * write the new state into downloadItem and then report it through onSelectChanged. Clicks are
 * also logged as analytics events. downloadItem must be assigned before the checkbox can change,
 * since every path writes to it.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.SelectListener;
import unnamed.SelectableEpisode;

public class EpisodeDownloadItemView extends FbLinearLayout {
    public SelectableEpisode downloadItem;
    @ViewId(R.id.download_select_title)
    public TextView titleView;
    @ViewId(R.id.download_select_time)
    public TextView timeView;
    @ViewId(R.id.download_select_size)
    public TextView sizeView;
    @ViewId(R.id.download_select_checkbox)
    public CheckBox checkBox;
    private SelectListener statusListener;

    public EpisodeDownloadItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_download_select_item, this, true);
        Injector.inject(this, this);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MobclickAgent.onEvent(context, "episode_list_download_checkbox_click");
            }
        });

        // Fires on each real state change, whether it comes from a tap or from setChecked. It is
        // the path that syncs downloadItem and notifies even when no one calls setChecked.
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                downloadItem.selected = isChecked;
                notifyStatusListener();
            }
        });
    }

    /**
     * Row-level click handler. It toggles the checkbox only while the checkbox is visible, so with
     * a hidden checkbox a row tap only logs the event. Because setChecked also notifies,
     * onSelectChanged can run twice for one toggle.
     */
    public OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(getContext(), "episode_list_download_item_click");
            if (checkBox.getVisibility() == View.VISIBLE) {
                setChecked(!checkBox.isChecked(), true);
            }
        }
    };

    public void setStatusListener(SelectListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * checkBox.setChecked triggers the checked-change listener when the state differs, and that
     * listener already notifies. The notify flag only controls the extra call below, so passing
     * false suppresses notification only when the state is unchanged.
     */
    public void setChecked(boolean checked, boolean notify) {
        checkBox.setChecked(checked);
        downloadItem.selected = checked;
        if (notify) {
            notifyStatusListener();
        }
    }

    final void notifyStatusListener() {
        if (statusListener != null) {
            statusListener.onSelectChanged();
        }
    }
}
