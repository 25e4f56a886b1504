package com.vallenix.android.business.question.scratch;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.uni.ui.question.scratch.ScratchFragment;

import android.view.View;

import unnamed.ScratchHost;
import unnamed.ScratchManager;

/**
 * The scratch paper of a browse screen: the question bank's scratch paper shown over the pager,
 * its draft kept in the store under the page's tag; back saves it and closes it.
 */
public class Scratch {
    private final ScratchManager store;

    public Scratch(ScratchManager store) {
        this.store = store;
    }

    public ScratchManager getStore() {
        return store;
    }

    public void show(FragmentActivity activity, View pager, String tag) {
        ScratchFragment fragment = new ScratchFragment();
        ScratchFragment.setHost(fragment, new ScratchHost() {
            @Override
            public int width() {
                return tag.hashCode();
            }

            @Override
            public int height() {
                return 0;
            }

            @Override
            public void attach() {
            }

            @Override
            public void reset() {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }

            @Override
            public boolean canFinish() {
                return false;
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tag).commitAllowingStateLoss();
    }
}
