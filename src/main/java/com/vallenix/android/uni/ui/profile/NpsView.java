/*
 * Fills a container with score rows counting down from 10 in init, and reads back the score of the
 * first checked row. Row position and score are tied by the same formula in both directions, so
 * the order of children must not change after init.
 */
package com.vallenix.android.uni.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.NpsAdapter;

public class NpsView extends FbRelativeLayout {

    @ViewId(R.id.container_items)
    private ViewGroup itemsContainer;

    /**
     * Static accessor that hands out the container of score rows to other code.
     */
    public static ViewGroup getItemsContainer(NpsView view) {
        return view.itemsContainer;
    }

    public NpsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NpsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NpsView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_nps, this);
        Injector.inject(this, this);
        // Any children declared in the layout are removed, so the container holds only the rows
        // the adapter builds.
        itemsContainer.removeAllViews();
        NpsAdapter adapter = new NpsAdapter(this, (byte) 0);
        NpsItem npsItem;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView asks the adapter for a fresh view for each position, and the cast
            // needs the adapter to return NpsItem rows.
            npsItem = (NpsItem) adapter.getView(i, null, this);
            // Position 0 shows 10 and position 10 shows 0.
            npsItem.setScore(10 - i);
            if (i == 0) {
                npsItem.setDesc("非常愿意");
            } else if (i == 10) {
                npsItem.setDesc("非常不愿意");
                // The last row hides its divider with INVISIBLE, which keeps the row's height
                // unchanged.
                npsItem.sectionDivider.setVisibility(View.INVISIBLE);
            } else {
                npsItem.setDesc(null);
            }
            itemsContainer.addView(npsItem);
        }
    }

    public int getScore() {
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            if (((NpsItem) itemsContainer.getChildAt(i)).isChecked()) {
                // 11 - i - 1 equals 10 - i, the inverse of setScore; for example, checked child 3
                // gives 7, and the first checked row wins.
                return 11 - i - 1;
            }
        }
        // Returns -1 when no row is checked.
        return -1;
    }
}
