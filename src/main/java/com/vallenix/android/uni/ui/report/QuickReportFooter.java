/*
 * Vertical report footer that inflates its own layout, binds the @ViewId fields to the inflated
 * children, and recolors the capacity label when the theme changes. The divider and capacity panel
 * are public so callers can fill them, while the label is only themed here.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class QuickReportFooter extends FbLinearLayout {

    @ViewId(R.id.divider) public View treeDivider;
    /**
     * Private because only applyTheme in this class touches it.
     */
    @ViewId(R.id.label_capacity) private TextView capacityLabel;
    @ViewId(R.id.capacity_panel) public CapacityPanel capacityPanel;

    public QuickReportFooter(Context context) {
        super(context);
    }

    public QuickReportFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickReportFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // Inflation must come before Injector.inject, because the annotated ids exist only once
        // the layout is attached to this view.
        inflater.inflate(R.layout.view_quick_report_footer, this);
        Injector.inject(this, this);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyTextColor(capacityLabel, R.color.text_report_section_title);
    }
}
