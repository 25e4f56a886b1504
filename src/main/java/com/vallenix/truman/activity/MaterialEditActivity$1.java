package com.vallenix.truman.activity;

import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

final class MaterialEditActivity$1
    implements android.view.View.OnClickListener
{

    private MaterialEditActivity activity;

    /**
     * Toggles between browsing (1) and editing (2). Entering shows the delete bar (VISIBLE).
     * Leaving clears every selection before hiding the bar (GONE), so the next edit session starts
     * at zero.
     */
    @Override
    public final void onClick(View view)
    {
        if(MaterialEditActivity.getEditMode(activity) == 1)
        {
            MobclickAgent.onEvent(activity, "fb_handouts_download_edit");
            activity.editMode = 2;
            activity.adapter.notifyDataSetChanged();
            activity.funcBar.setVisibility(0);
            activity.updateButtons();
            activity.titleBar.setRightText(activity.getString(R.string.cancel));
            return;
        } else
        {
            MobclickAgent.onEvent(activity, "fb_handouts_download_cancel");
            activity.editMode = 1;
            activity.clearSelection();
            activity.adapter.notifyDataSetChanged();
            activity.funcBar.setVisibility(8);
            activity.titleBar.setRightText(activity.getString(R.string.edit));
            return;
        }
    }

    MaterialEditActivity$1(MaterialEditActivity materialeditactivity)
    {
        activity = materialeditactivity;
    }
}
