/*
 * Builds a history-list row by inflating its layout into this linear container and binding a mask
 * view and two text views by their ids. The class has no setters, so the bound fields are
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

public class MkdsHistoryItemView extends FbLinearLayout {
    @ViewId(R.id.mkds_list_closed_room_mask)
    private View notAttendMaskView;

    @ViewId(R.id.mkds_intro)
    private TextView mkdsIntro;

    @ViewId(R.id.mkds_title)
    private TextView mkdsTitle;

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.mkds_history_item, this, true);
        // Injection follows inflation so the mask, intro and title ids can be found among the
        // freshly attached children.
        Injector.inject(this, this);
    }

    public MkdsHistoryItemView(Context context) {
        super(context);
    }
}
