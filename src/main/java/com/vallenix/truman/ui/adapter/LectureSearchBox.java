/*
 * Wraps the search-box layout in a view, inflating it and injecting searchView in init. Other code
 * reaches the inner search view only through getSearchView, and attaches any behaviour there.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class LectureSearchBox extends FbLinearLayout {
    @ViewId(R.id.searchView)
    private View searchView;

    public LectureSearchBox(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_lecture_search_box, this, true);
        Injector.inject(this, this);
    }

    /**
     * Returns null if the layout has no view with the searchView id, since injection is the only
     * thing that sets the field.
     */
    public View getSearchView() {
        return searchView;
    }
}
