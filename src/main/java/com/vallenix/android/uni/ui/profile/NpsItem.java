/*
 * Represents one row of a score scale, showing the number, an optional description and a check
 * mark. The check mark's visibility is the row's checked state, with no separate field, and
 * NpsView reads it through isChecked. The section divider is package-visible so NpsView can hide
 * it on the last row.
 */
package com.vallenix.android.uni.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;
import unnamed.ViewUtil;

public class NpsItem extends FbRelativeLayout {

    @ViewId(R.id.image_checked)
    private View checkedView;

    @ViewId(R.id.text_score)
    private TextView scoreView;

    @ViewId(R.id.text_desc)
    private TextView descView;

    /**
     * Package-private so NpsView, in the same package, can change this divider's visibility
     * directly.
     */
    @ViewId(R.id.divider_section)
    View sectionDivider;

    public NpsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NpsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NpsItem(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Passing this as the root attaches the inflated children to this view.
        inflater.inflate(R.layout.view_nps_item, this);
        Injector.inject(this, this);
    }

    public void setScore(int score) {
        // The number is converted to a String first; setText with a bare int would be treated as a
        // string resource id.
        scoreView.setText(String.valueOf(score));
    }

    public void setDesc(String desc) {
        // A description that StringUtil reports as empty clears the text to an empty string
        // instead of being passed through.
        if (StringUtil.isEmpty(desc)) {
            descView.setText("");
        } else {
            descView.setText(desc);
        }
    }

    public void setChecked(boolean checked) {
        if (checked) {
            ViewUtil.show(checkedView);
        } else {
            ViewUtil.hide(checkedView);
        }
    }

    /**
     * Any visibility other than VISIBLE counts as unchecked.
     */
    public final boolean isChecked() {
        return checkedView.getVisibility() == VISIBLE;
    }
}
