/*
 * onViewCreated puts a click listener on the fragment's root view. That listener removes the
 * fragment from its parent manager, so subclasses only supply the view.
 */
package com.vallenix.android.uni.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A tip shown over a screen; a tap on it closes it.
 */
public class PopupTipFragment extends Fragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitAllowingStateLoss avoids an exception when the tap comes after the state
                // was saved. In that case the removal can be lost if the state is restored.
                getParentFragmentManager().beginTransaction().remove(PopupTipFragment.this).commitAllowingStateLoss();
            }
        });
    }
}
