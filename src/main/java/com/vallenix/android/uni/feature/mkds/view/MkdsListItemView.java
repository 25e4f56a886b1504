/*
 * The view builds itself in init: it sets vertical orientation, inflates its layout into itself,
 * then lets Injector fill every @ViewId field. The fields are public so the list's adapter can set
 * texts, visibility and listeners on them directly. jamEnrollMeta holds the item currently bound
 * to this row.
 */
package com.vallenix.android.uni.feature.mkds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollMeta;
import com.vallenix.android.zhaojiao.R;

/**
 * One mock exam of the enrolment list: its title, enrolment count, time, action button and the
 * position block below; the list's adapter fills the views.
 */
public class MkdsListItemView extends FbLinearLayout {
    /**
     * This is set by whoever binds the row; the view itself never reads it.
     */
    public JamEnrollMeta jamEnrollMeta;
    @ViewId(R.id.mkds_info_container)
    public View mkdsInfoContainer;
    @ViewId(R.id.mkds_title)
    public TextView mkdsTitle;
    @ViewId(R.id.mkds_count)
    public TextView mkdsCount;
    @ViewId(R.id.mkds_time)
    public TextView mkdsTime;
    @ViewId(R.id.btn_submit)
    public Button btnSubmit;
    @ViewId(R.id.mkds_divider_dash)
    public View mkdsDividerDash;
    @ViewId(R.id.mkds_position_container)
    public View mkdsPositionContainer;
    @ViewId(R.id.enroll_position_info)
    public TextView enrollPositionInfo;

    public MkdsListItemView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this layout (true), so its children become direct children
        // stacked vertically. The inflate must come before Injector.inject, which looks the ids up
        // in the inflated tree.
        inflater.inflate(R.layout.view_mkds_list_item, this, true);
        Injector.inject(this, this);
    }

    /**
     * Despite its name, this returns the enrolment position TextView, not a Button.
     */
    public TextView getBtnPosition() {
        return enrollPositionInfo;
    }

    public Button getBtnSubmit() {
        return btnSubmit;
    }
}
