/*
 * An abstract vertical LinearLayout for a pay page's user header. Each constructor calls init
 * exactly once, which fixes the orientation and then calls the subclass's initView with an
 * inflater for the context.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/** The user header of a pay page; a subclass fills it in initView, called once from each constructor. */
public abstract class UserHeadView extends LinearLayout {

    public UserHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public UserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserHeadView(Context context) {
        super(context);
        // attrs is null for views created in code, so initView must accept null.
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Set before initView, so a subclass can still change it there.
        setOrientation(VERTICAL);
        // initView runs inside the superclass constructor, before the subclass's field
        // initializers run, so fields assigned at their declaration are not yet set here.
        initView(context, LayoutInflater.from(context), attrs);
    }

    public abstract void initView(Context context, LayoutInflater inflater, AttributeSet attrs);
}
