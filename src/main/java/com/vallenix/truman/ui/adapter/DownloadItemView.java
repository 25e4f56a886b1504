/*
 * Row for one download entry with title, time, size, status icon, progress bar, speed label and
 * select icon. setSpeed turns a bytes-per-second rate into short text with a unit.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class DownloadItemView extends FbLinearLayout {
    @ViewId(R.id.title)
    public TextView titleView;
    @ViewId(R.id.time)
    public TextView timeView;
    @ViewId(R.id.download_size)
    public TextView sizeView;
    @ViewId(R.id.download_status)
    public ImageView statusImage;
    @ViewId(R.id.download_progress)
    public ProgressBar downloadProgress;
    @ViewId(R.id.download_speed)
    public TextView speedView;
    @ViewId(R.id.download_select)
    public ImageView selectImageView;

    public DownloadItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_download_item, this, true);
        Injector.inject(this, this);
    }

    /**
     * Exposes the status icon so callers can attach an action to it.
     */
    public View getActionView() {
        return statusImage;
    }

    public void setSpeed(float speed) {
        // Picks the unit by strict thresholds. 1572864 gives 1.5m/s, 2048 gives 2k/s, and exactly
        // 1024 is not above 1024, so it prints 1024b/s. The k and b values are truncated, not
        // rounded.
        String speedText;
        if (speed > 1024 * 1024) {
            speedText = String.format("%.1fm/s", speed * 1.0 / (1024 * 1024));
        } else if (speed > 1024) {
            speedText = String.format("%dk/s", (int) (speed * 1.0 / 1024));
        } else {
            speedText = String.format("%db/s", (int) speed);
        }
        speedView.setText(speedText);
    }
}
