package com.vallenix.android.zjhome.zjhome.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.module.home.tiku.TikuHomeFragment;
import com.vallenix.android.zjhome.R;

/**
 * The exercise tab of the zhaojiao home: the question-bank home with the zhaojiao card pages
 * (made by the card pager) and more menu.
 */
public class ZJHomeFragment extends TikuHomeFragment {
    @BindView(R.id.viewMoreContainer)
    FrameLayout viewMoreContainer;
    @BindView(R.id.viewMoreDesContainer)
    FrameLayout viewMoreDesContainer;

    @Override
    protected void refreshCardPage(Fragment page) {
        if (page instanceof ZJHomeCardFragment) {
            ((ZJHomeCardFragment) page).reload();
        }
    }

    @Override
    protected Class<? extends DialogFragment> getMoreMenuClass() {
        return ZJHomeMoreMenuFragment.class;
    }
}
