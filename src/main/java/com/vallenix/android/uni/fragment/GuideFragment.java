/*
 * newInstance puts the resource ids into the fragment's arguments, and createView reads them back
 * to set the title, description and button text. A click hands the check box's state to the public
 * callback. The host must set callback after creating the fragment. Arguments survive the system
 * recreating the fragment, but a field does not, so a recreated page has a null callback until the
 * host sets it again.
 */
package com.vallenix.android.uni.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.GuideCallback;

/**
 * One page of a guide: a title, a description, a "don't show again" box and a button that hands
 * the box's state to the callback.
 */
public class GuideFragment extends BaseFragment {

    public GuideCallback callback;

    /**
     * titleId, descId and buttonId are string resource ids, read back with getInt and passed to
     * setText.
     */
    public static GuideFragment newInstance(int index, int titleId, int descId, int buttonId) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("title", titleId);
        args.putInt("desc", descId);
        args.putInt("button", buttonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_fragment_page, container, false);
        ((TextView) view.findViewById(R.id.guide_title)).setText(getArguments().getInt("title"));
        ((TextView) view.findViewById(R.id.guide_desc)).setText(getArguments().getInt("desc"));
        TextView button = view.findViewById(R.id.guide_button);
        button.setText(getArguments().getInt("button"));
        // The check box is read at click time, not when the view is built, so the callback gets
        // the state the user left it in.
        final CheckBox noMore = view.findViewById(R.id.guide_no_more);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, the button does nothing.
                if (callback != null) {
                    callback.onGuideResult(noMore.isChecked());
                }
            }
        });
        return view;
    }
}
