/*
 * Builds a line from a left segment, a centre image and a right segment. setLeftLineWidth sizes
 * the left segment so that the centre image's midpoint lands at a given x.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.DialogMetrics;

public class DialogTopLine extends FbLinearLayout {
    private int centerLineWidth;
    private ImageView centerLine;
    private View leftLine;

    public DialogTopLine(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public DialogTopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogTopLine(Context context) {
        super(context);
    }

    @Override
    protected final void initLayout(Context context,
            LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.view_dialog_top_line, this, true);
        this.leftLine = findViewById(R.id.image_line_left);
        this.centerLine = ((ImageView) findViewById(R.id.image_line_center));
        // The right segment is looked up, but no reference to it is kept.
        findViewById(R.id.image_line_right);
        // Cached once, and requires the centre image to have a background.
        this.centerLineWidth = this.centerLine.getBackground()
                .getIntrinsicWidth();
    }

    public final int getLineOffset() {
        // Gives the shared top height minus the centre image's intrinsic height.
        return DialogMetrics.topHeight - this.centerLine.getBackground().getIntrinsicHeight();
    }

    public final void setLeftLineWidth(int width) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.leftLine
                .getLayoutParams();
        // Worked example: width 200 with a centre image 40 wide gives a left segment of 180. The
        // centre image then spans 180 to 220, with its midpoint at 200 when the left segment
        // starts at x 0.
        layoutParams.width = (width - this.centerLineWidth / 2);
        this.leftLine.setLayoutParams(layoutParams);
    }
}
