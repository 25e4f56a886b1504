/*
 * Builds its whole layout in code: a centred message and two buttons whose texts come from the
 * arguments set by newInstance. Each button reaches the hosting activity only through an interface
 * check, so an activity that implements neither OnReturnListener nor BrowseHost gets buttons that
 * do nothing.
 */
package com.vallenix.android.gwy.question.practice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.BrowseHost;

/** The page after the last question: a message, a button back to where the user came from and one to start again. */
public class ReturnFragment extends FbFragment {

    /** The screen that is left by the back button. */
    public interface OnReturnListener {
        void onReturn();
    }

    /**
     * The keys "message", "return" and "again" are read back in createView; keep both sides in
     * step.
     */
    public static ReturnFragment newInstance(String message, String returnText, String againText) {
        ReturnFragment fragment = new ReturnFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("return", returnText);
        args.putString("again", againText);
        fragment.setArguments(args);
        return fragment;
    }

    public Button returnButton;
    public Button againButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(inflater.getContext());
        message.setText(getArguments().getString("message"));
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        returnButton = new Button(inflater.getContext());
        returnButton.setText(getArguments().getString("return"));
        // The activity is looked up at click time rather than captured. The instanceof check skips
        // the call when getActivity() returns null or the host does not implement the listener.
        returnButton.setOnClickListener(v -> {
            if (getActivity() instanceof OnReturnListener) {
                ((OnReturnListener) getActivity()).onReturn();
            }
        });
        layout.addView(returnButton);
        againButton = new Button(inflater.getContext());
        againButton.setText(getArguments().getString("again"));
        // The again button asks a BrowseHost to refresh; any other host ignores the click.
        againButton.setOnClickListener(v -> {
            if (getActivity() instanceof BrowseHost) {
                ((BrowseHost) getActivity()).refresh();
            }
        });
        layout.addView(againButton);
        return layout;
    }
}
