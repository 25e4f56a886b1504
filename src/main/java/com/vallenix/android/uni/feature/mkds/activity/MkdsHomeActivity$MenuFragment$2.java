package com.vallenix.android.uni.feature.mkds.activity;

import android.view.View;

/**
 * Item click. The tag is the item's index in menuItems, set in initDialog. The listener is
 * notified if there is one, then the menu always closes.
 */
final class MkdsHomeActivity$MenuFragment$2 implements android.view.View.OnClickListener {

    private MkdsHomeActivity$MenuFragment fragment;

    MkdsHomeActivity$MenuFragment$2(MkdsHomeActivity$MenuFragment menuFragment) {
        super();
        fragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        int selectedIdx = (Integer) view.getTag();
        if (fragment.listener != null) {
            fragment.listener.onSelected(fragment.menuItems.get(selectedIdx));
        }
        fragment.dismiss();
    }

}
