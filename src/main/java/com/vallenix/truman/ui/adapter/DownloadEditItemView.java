/*
 * Row for the download edit screen that tracks whether it is selected and shows a checked or
 * unchecked checkbox image to match. The selection flag is kept in this class and is read back
 * through isSelected.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class DownloadEditItemView extends FbLinearLayout {
    /**
     * Own selection flag. It starts false, but no checkbox image is set until setSelected is
     * called.
     */
    private boolean selected = false;
    @ViewId(R.id.download_title)
    private TextView downloadTitleView;
    @ViewId(R.id.teacher_name)
    private TextView teacherNameView;
    @ViewId(R.id.duration)
    private TextView durationView;
    @ViewId(R.id.download_size)
    private TextView downloadSizeView;
    @ViewId(R.id.select_status)
    private ImageView selectStatusView;

    public DownloadEditItemView(Context context) {
        super(context);
    }

    public DownloadEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadEditItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_edit_download_episode_item, this, true);
        Injector.inject(this, this);
    }

    @Override
    public void setSelected(boolean select) {
        this.selected = select;
        if (this.selected) {
            selectStatusView.setImageResource(R.drawable.checkbox_checked);
        } else {
            selectStatusView.setImageResource(R.drawable.checkbox_normal);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
