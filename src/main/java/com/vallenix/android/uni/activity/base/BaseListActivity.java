/*
 * Base for screens that host one fragment under a back-and-finish title bar. onCreate sets up the
 * title bar, then reuses the fragment the FragmentManager restored into content_container after
 * recreation, or asks the subclass for a new one through createFragment and adds it.
 * BackClickDelegate sends the title bar's back click to onBackPressed.
 */
package com.vallenix.android.uni.activity.base;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.BackAndFinishDelegate;

public abstract class BaseListActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    public BackAndFinishBar titleBar;
    private BaseFragment fragment;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitleBar();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment itself; looking it up here
        // keeps a second copy from being added on top.
        if (savedInstanceState != null) {
            fragment = (BaseFragment) fm.findFragmentById(R.id.content_container);
        }
        if (fragment == null) {
            fragment = createFragment();
            // The add is committed with commit, so the fragment is attached asynchronously rather
            // than at the moment onCreate returns.
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content_container, fragment);
            ft.commit();
        }
    }

    /**
     * Runs before the fragment is set up; subclasses may override it to change the bar, and the
     * default only wires the back click.
     */
    protected void setupTitleBar() {
        titleBar.setDelegate(new BackClickDelegate(this));
    }

    /**
     * Called in onCreate when no fragment was restored; it must return a new fragment that is not already added.
     */
    protected abstract BaseFragment createFragment();

    static final class BackClickDelegate extends BackAndFinishDelegate {
        private BaseListActivity owner;

        BackClickDelegate(BaseListActivity own) {
            this.owner = own;
        }

        @Override
        public final void onBackClick() {
            // The title bar's back button behaves exactly like the system back key.
            this.owner.onBackPressed();
        }
    }
}
