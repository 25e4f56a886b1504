package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.os.Bundle;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Single-button alert whose title comes from the "interview.remind.title" argument.
 */
public class InterviewTrainingCampActivity$RemindDialog
        extends DefaultAlertDialogFragment
{
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate so getTitle has it. If the key is missing, the title becomes
        // null instead of the "" default.
        title = getArguments().getString("interview.remind.title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final String getTitle()
    {
        return title;
    }

    @Override
    protected final String getNegativeButtonLabel()
    {
        return null;
    }

    @Override
    protected final String getPositiveButtonLabel()
    {
        return getString(R.string.confirm);
    }
}
