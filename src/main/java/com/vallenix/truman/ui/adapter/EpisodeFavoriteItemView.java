package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;

/**
 * A favourite episode's row in the favourites' edit list: teacher avatar and name, title, time,
 * and a check box (mode 0) that a tap on the row toggles.
 */
public class EpisodeFavoriteItemView extends FbLinearLayout {

    /** A row's episode, whether it can be checked (mode 0) and whether it is. */
    public static class Item {
        public final Episode episode;
        public int mode;
        public boolean checked;

        public Item(Episode episode) {
            this.episode = episode;
        }
    }

    public interface StatusListener {
        void onStatusChanged();
    }

    @ViewId(R.id.avatar)
    public ImageView avatarImageView;
    @ViewId(R.id.title)
    public TextView titleView;
    @ViewId(R.id.teacher_name)
    public TextView teacherNameView;
    @ViewId(R.id.time)
    public TextView timeView;
    @ViewId(R.id.favorite_checkbox)
    public CheckBox checkBox;
    public Item item;
    private StatusListener statusListener;
    public final View.OnClickListener clickListener = v -> {
        if (item != null && item.mode == 0) {
            setChecked(!item.checked, true);
        }
    };

    public EpisodeFavoriteItemView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_favorite_select_item, this, true);
        Injector.inject(this, this);
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /** Checks or clears the row; notify tells the listener. */
    public void setChecked(boolean checked, boolean notify) {
        if (item != null) {
            item.checked = checked;
        }
        checkBox.setChecked(checked);
        if (notify && statusListener != null) {
            statusListener.onStatusChanged();
        }
    }
}
