/*
 * Fills SectionItemActionCell's label, content and action fields and its section divider by id
 * lookups in the given root view. The three text fields are requested as TextView and the divider
 * as plain View; unbind does nothing.
 */
package com.vallenix.android.uni.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;

import unnamed.ViewFinder;

public class SectionItemActionCell_ViewBinding implements Unbinder {
    private SectionItemActionCell target;

    public SectionItemActionCell_ViewBinding(SectionItemActionCell target, View view) {
        this.target = target;

        target.labelView = ViewFinder.findRequiredViewAsType(view, R.id.text_label, "field 'labelView'", TextView.class);
        target.contentView = ViewFinder.findRequiredViewAsType(view, R.id.text_content, "field 'contentView'", TextView.class);
        target.actionView = ViewFinder.findRequiredViewAsType(view, R.id.text_action, "field 'actionView'", TextView.class);
        target.sectionDivider = ViewFinder.findRequiredView(view, R.id.divider_section, "field 'sectionDivider'");
    }

    @Override
    public void unbind() {
    }
}
