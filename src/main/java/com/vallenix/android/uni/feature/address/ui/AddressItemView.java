/*
 * Row view for one address: it inflates the address_item layout into itself and exposes name,
 * phone, detail and action-icon views as public fields for the caller to fill. The three
 * constructors only forward to the parent layout, and initView does the inflation and view
 * binding.
 */
package com.vallenix.android.uni.feature.address.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class AddressItemView
        extends FbLinearLayout {
    @ViewId(R.id.address_name)
    public TextView nameView;
    @ViewId(R.id.address_phone)
    public TextView phoneView;
    @ViewId(R.id.address_detail)
    public TextView addressView;
    @ViewId(R.id.address_action_icon)
    public ImageView actionImageView;


    public AddressItemView(Context context) {
        super(context);
    }

    public AddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.address_item, this, true);
        Injector.inject(this, this);
    }
}
