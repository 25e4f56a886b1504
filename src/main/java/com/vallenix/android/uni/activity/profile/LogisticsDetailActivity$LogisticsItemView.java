package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

/**
 * One row of the tracking list, built from adapter_logistics_detail.
 */
public class LogisticsDetailActivity$LogisticsItemView extends FbLinearLayout {
	@ViewId(R.id.logistics_step_info)
	public TextView stepInfoView;
	@ViewId(R.id.logistics_time)
	public TextView timeView;
	@ViewId(R.id.logistics_status_icon)
	public ImageView statusIcon;
	@ViewId(R.id.logistics_line_up)
	public View lineUpView;
	@ViewId(R.id.logistics_line_below)
	public View lineBottomView;
	@ViewId(R.id.logistics_divider)
	public View dividerView;

	public LogisticsDetailActivity$LogisticsItemView(LogisticsDetailActivity
			activity2, Context context) {
		super(context);
	}

	@Override
	protected final void onInflate(Context context, LayoutInflater inflater,
			AttributeSet attributeSet) {
		super.onInflate(
				context, inflater, attributeSet);
		// Attaches to this view as root. The injection runs after inflating, so the @ViewId ids
		// can be found.
		inflater.inflate(
				R.layout.adapter_logistics_detail,
				this, true);
		Injector
				.inject(this, this);
	}

    /**
     * Returns its argument unchanged.
     */
    public static String identity(String str) {
        return str;
    }
}
