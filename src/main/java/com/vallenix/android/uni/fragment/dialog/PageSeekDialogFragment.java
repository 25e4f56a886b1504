/*
 * Shows a translucent, cancelable dialog holding a page seek bar over a list of questions, and
 * passes each page the user picks to dataHelper. newArguments packs the question count, the
 * starting index and a horizontal position into a Bundle, and createDialog reads them back. The
 * position sets the width of the top line's left part. The bar's per-page width and range are set
 * in a task posted to the bar so that they use its laid-out size, after which the bar jumps to the
 * starting index. The background view is themed when the activity is created and on each
 * refreshTheme call.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.ui.DialogTopLine;
import com.vallenix.android.uni.ui.bar.PageSeekBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.PageChangeListener;
import unnamed.PageSeekHandler;
import unnamed.ThemePlugin;

public class PageSeekDialogFragment extends FbDialogFragment {
    /**
     * Receives every page change from the seek bar; it must be assigned before the user moves the
     * bar, because the listener calls it directly.
     */
    public PageSeekHandler dataHelper;

    private View bgView;
    PageSeekBar seekBar;
    private DialogTopLine topLine;

    int questionCount;
    int arrayIndex;

    /**
     * The keys written here must match the ones createDialog reads; size becomes questionCount and
     * positionX sets the top line's left width.
     */
    public static Bundle newArguments(int size, int arrayIndex, int positionX) {
        Bundle args = new Bundle();
        args.putInt("questionCount", size);
        args.putInt("arrayIndex", arrayIndex);
        args.putInt("position_x", positionX);
        return args;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshTheme();
    }

    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from((FbActivity) getActivity())
                .inflate(R.layout.view_page_seek_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Tapping the root container cancels rather than dismisses, so any cancel listener runs
        // before the dialog closes.
        dialog.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.cancel();
            }
        });
        bgView = dialog.findViewById(R.id.view_bg);
        seekBar = (PageSeekBar) dialog.findViewById(R.id.page_seek_bar);
        seekBar.setOnPageChangeListener(new PageChangeListener() {
            @Override
            public final void onPageChanged(int page) {
                dataHelper.onPageSelected(page);
            }
        });

        topLine = (DialogTopLine) dialog.findViewById(R.id.dialog_top_line);
        RelativeLayout.LayoutParams topLineParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the top line's layout params so that it fills the width and sits lower by its
        // own line offset.
        topLineParams.setMargins(0, topLine.getLineOffset(), 0, 0);
        topLine.setLayoutParams(topLineParams);

        // A missing count falls back to one and a missing index to zero, so the per-page width
        // below is still divided by one.
        questionCount = getArguments().getInt("questionCount", 1);
        arrayIndex = getArguments().getInt("arrayIndex", 0);
        int positionX = getArguments().getInt("position_x", 0);
        topLine.setLeftLineWidth(positionX);

        // The seek bar is measured only after layout, so set it up afterwards
        seekBar.post(new Runnable() {
            @Override
            public final void run() {
                PageSeekBar bar = seekBar;
                int index = arrayIndex;
                int count = questionCount;
                // Example: a progress width of 600 over 10 questions gives 60 per page, and a max
                // of 9 maps indexes 0 to 9 onto the bar.
                bar.pageWidth = (float) bar.progressWidth / count;
                // The cast needs the progress view to sit inside a RelativeLayout; its left margin
                // is where page zero begins.
                bar.startOffset = ((RelativeLayout.LayoutParams) bar.progress.getLayoutParams()).leftMargin;
                bar.progress.setMax(count - 1);
                bar.setPage(index, true);
            }
        });

        return dialog;
    }

    @Override
    public final void refreshTheme() {
        super.refreshTheme();
        ThemePlugin.getInstance().applyActivityBackgroundColor((FbActivity) getActivity(), bgView, R.color.bg_bar);
    }
}
