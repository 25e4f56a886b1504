package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.uni.fragment.dialog.DefaultCloseableDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.LocalBroadcastHelper;

/**
 * Dialog for the current live session. liveType 0 means enter, 1 full, 2 enroll and 3 observe.
 */
public class InterviewTrainingCampActivity$LiveRemindDialog
        extends DefaultCloseableDialogFragment
{
    private int liveType;
    private int practisingNumber;
    private int leftPractisingNumber;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Arguments are read before super.onCreate, so the fields are set before the base class
        // runs.
        liveType = getArguments().getInt("interview.current.live.type");
        practisingNumber = getArguments().getInt("interview.current.practisingNumber");
        // The remaining-places count is present only for enroll and observe.
        if (liveType == 2 || liveType == 3)
        {
            leftPractisingNumber = getArguments().getInt("interview.current.leftPractisingNumber");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final String getTitle()
    {
        return getString(R.string.interview_training_live_remind);
    }

    @Override
    protected final void initDialog(Dialog dialog)
    {
        super.initDialog(dialog);
        ((TextView) dialog.findViewById(R.id.current_practising_number)).setText(getString(R.string.interview_training_current_practising_number, practisingNumber));
        TextView actionButton = (TextView) dialog.findViewById(R.id.action_button);
        switch (liveType)
        {
            case 0:
                actionButton.setText(getString(R.string.interview_training_enter_live));
                actionButton.setBackgroundResource(R.drawable.btn_round_blue);
                break;
            case 1:
                actionButton.setText(getString(R.string.interview_training_current_live_full));
                actionButton.setBackgroundResource(R.drawable.btn_round_gray_white_dark);
                break;
            case 2:
                actionButton.setText(getString(R.string.interview_training_enroll));
                actionButton.setBackgroundResource(R.drawable.btn_round_light_yellow);
                break;
            case 3:
                actionButton.setText(getString(R.string.interview_training_observe));
                actionButton.setBackgroundResource(R.drawable.btn_round_green);
                break;
        }
        if (liveType == 2 || liveType == 3)
        {
            // The span starts at index 2 and covers the count's digits plus one character. A count
            // of 15 gives length 3 and colors characters 2 to 4 (end index 5, exclusive).
            int leftNumberLength = String.valueOf(leftPractisingNumber).length()+1;
            TextView leftNumberView = ((TextView) dialog.findViewById(R.id.current_practising_left_number));
            String leftNumberString = getString(R.string.interview_training_current_left_practising_number, leftPractisingNumber);
            ForegroundColorSpan greenStyleSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_text_yellow));
            SpannableStringBuilder spanetString = new SpannableStringBuilder(leftNumberString);
            spanetString.setSpan(greenStyleSpan, 2, leftNumberLength+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leftNumberView.setText(spanetString);
        }
        else
        {
            dialog.findViewById(R.id.current_practising_left_number).setVisibility(View.GONE);
        }
        // For type 1 (full) the button is disabled, so this dialog never sends a broadcast for it.
        if (liveType != 1)
        {
            dialog.findViewById(R.id.action_button).setEnabled(true);
            dialog.findViewById(R.id.action_button).setOnClickListener(new ActionButtonListener(this));
        }
        else
        {
            dialog.findViewById(R.id.action_button).setEnabled(false);
        }
    }

    /**
     * Action button handler. It sends a broadcast, and the activity dispatches on its own
     * pendingLiveType.
     */
    static final class ActionButtonListener implements View.OnClickListener
    {
        private InterviewTrainingCampActivity$LiveRemindDialog dialog;

        ActionButtonListener(InterviewTrainingCampActivity$LiveRemindDialog dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View v)
        {
            Intent intent = new Intent();
            intent.setAction("interview.live.dialog.action");
            // Local broadcast, received by the activity's onBroadcast through getBroadcastFilter.
            LocalBroadcastHelper.getInstance(dialog.getActivity()).sendBroadcast(intent);
        }
    }
}
