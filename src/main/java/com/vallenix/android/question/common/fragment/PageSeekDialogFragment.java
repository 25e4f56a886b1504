package com.vallenix.android.question.common.fragment;

import android.os.Bundle;

import unnamed.PageSeekHandler;

/** The question bank's page seek dialog, as the browse screens show it. */
public class PageSeekDialogFragment extends com.vallenix.android.uni.fragment.dialog.PageSeekDialogFragment {

    public static Bundle createArguments(int count, int current, int y) {
        return newArguments(count, current, y);
    }

    public PageSeekDialogFragment setResultListener(PageSeekHandler handler) {
        dataHelper = handler;
        return this;
    }
}
