/*
 * Builds a sub-list row for a paper by inflating its layout into this linear container and binding
 * a mask view plus intro and title text views by id. The class has no setters, so the fields are
 * reachable only from inside the class.
 */
package com.vallenix.android.uni.ui.mokao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class MkdsSubListItemView extends FbLinearLayout {
    @ViewId(R.id.paper_closed_room_mask)
    private View paperClosedRoomMask;

    @ViewId(R.id.paper_intro)
    private TextView paperIntro;

    @ViewId(R.id.paper_title)
    private TextView paperTitle;

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.mkds_sublist_item, this, true);
        // Injection runs after inflation because the three ids belong to the inflated layout.
        Injector.inject(this, this);
    }

    public MkdsSubListItemView(Context context) {
        super(context);
    }
}
