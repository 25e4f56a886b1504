package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while a search runs, with the search-start message. onDialogCreated only
 * delegates to the parent.
 */
public class MyLectureSearchActivity$SearchDialog extends FbProgressDialogFragment
{

    public MyLectureSearchActivity$SearchDialog()
    {
    }

    @Override
    protected final String getMessage()
    {
        return getString(R.string.search_start);
    }

    @Override
    protected final void onDialogCreated()
    {
        super.onDialogCreated();
    }
}
