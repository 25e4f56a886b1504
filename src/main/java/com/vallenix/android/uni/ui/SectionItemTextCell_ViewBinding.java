/*
 * Fills SectionItemTextCell's seven annotated fields by id lookups in the given root view,
 * requesting each with its field's type. Label, label divider, content and description are
 * TextView, the arrow is ImageView, and the container and section divider are plain View. unbind
 * does nothing.
 */
package com.vallenix.android.uni.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;

import unnamed.ViewFinder;

public class SectionItemTextCell_ViewBinding implements Unbinder {
    private SectionItemTextCell target;

    public SectionItemTextCell_ViewBinding(SectionItemTextCell target, View view) {
        this.target = target;

        target.textContainer = ViewFinder.findRequiredView(view, R.id.container_text, "field 'textContainer'");
        target.labelView = ViewFinder.findRequiredViewAsType(view, R.id.text_label, "field 'labelView'", TextView.class);
        // divider_label is requested as a TextView because labelDivider is declared as one.
        target.labelDivider = ViewFinder.findRequiredViewAsType(view, R.id.divider_label, "field 'labelDivider'", TextView.class);
        target.contentView = ViewFinder.findRequiredViewAsType(view, R.id.text_content, "field 'contentView'", TextView.class);
        target.sectionDivider = ViewFinder.findRequiredView(view, R.id.divider_section, "field 'sectionDivider'");
        target.descView = ViewFinder.findRequiredViewAsType(view, R.id.text_desc, "field 'descView'", TextView.class);
        target.arrowView = ViewFinder.findRequiredViewAsType(view, R.id.image_arrow, "field 'arrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
