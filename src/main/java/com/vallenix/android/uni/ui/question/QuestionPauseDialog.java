/*
 * A cancellable translucent pause dialog that reports how many questions remain. newArguments
 * packs the total and answered counts into the fragment arguments, and createDialog reads them
 * back by the same keys. Its positive button stops audio playback and sends a PauseEvent through
 * the fragment's context delegate.
 */
package com.vallenix.android.uni.ui.question;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.PauseEvent;
import unnamed.PlayerManager;
import unnamed.PlaybackController;

public class QuestionPauseDialog extends FbDialogFragment {

    /**
     * count is the number of answerable questions and done is the number answered. The dialog
     * shows count minus done as the number left.
     */
    public static Bundle newArguments(int count, int done) {
        Bundle args = new Bundle();
        args.putInt("question_answerable", count);
        args.putInt("question_answered", done);
        return args;
    }

    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(LayoutInflater.from((FbActivity) getActivity()).inflate(R.layout.view_question_pause_dialog,
                null));
        dialog.setCancelable(true);

        int count = getArguments().getInt("question_answerable");
        int done = getArguments().getInt("question_answered");
        // For example, 20 answerable and 7 answered gives 13 left. Nothing clamps the result, so
        // done above count yields a negative number.
        int undone = count - done;

        TextView messageView = (TextView) dialog.findViewById(R.id.view_message);
        messageView.setText(String.format("共%d道题，还剩%d道未做", count, undone));

        dialog.findViewById(R.id.btn_positive)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The dialog is dismissed first. Playback control for the activity is then
                        // disabled and the shared player stopped, so no audio continues behind the
                        // pause. After that the event lets listeners react.
                        QuestionPauseDialog.this.dismiss();
                        PlaybackController.get(getActivity()).setEnabled(false);
                        PlayerManager.getInstance().stop();
                        PauseEvent event = new PauseEvent(QuestionPauseDialog.this);
                        contextDelegate.sendEvent(event);
                    }
                });
        return dialog;
    }
}
