package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import unnamed.SolutionListType;
import unnamed.SolutionMenuListener;

/**
 * The menu that slides in after the last solution page: a tip and a button to browse the list
 * again, which goes to the menu listener.
 */
public class SolutionSlidingView extends LinearLayout {
    private final TextView tipView;
    private final TextView browseView;
    private SolutionMenuListener menuListener;

    public SolutionSlidingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_solution_sliding, this);
        tipView = (TextView) findViewById(R.id.text_tip);
        browseView = (TextView) findViewById(R.id.text_browse_again);
        browseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onExit();
                }
            }
        });
    }

    public static void setMenuListener(SolutionSlidingView view, SolutionMenuListener listener) {
        view.menuListener = listener;
    }

    /**
     * Shows the tip; the button browses the matching questions again, or all of them. from (where
     * the list was opened from) is not shown.
     */
    public void show(String tip, SolutionListType type, int from) {
        tipView.setText(tip);
        browseView.setText(type == SolutionListType.MATCHING ? R.string.solution_browse_again : R.string.solution_browse_all);
    }
}
