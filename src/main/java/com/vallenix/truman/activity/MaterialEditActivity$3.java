package com.vallenix.truman.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class MaterialEditActivity$3
    implements android.view.View.OnClickListener
{

    private MaterialEditActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Works as a toggle: when every item is already checked it clears them all, otherwise it
        // checks them all.
        if(activity.selectedCount == activity.adapter.getDataCount())
        {
            MobclickAgent.onEvent(activity, "fb_handouts_download_uncheck_all");
            activity.clearSelection();
            return;
        } else
        {
            MobclickAgent.onEvent(activity, "fb_handouts_download_check_all");
            activity.selectAll();
            return;
        }
    }

    MaterialEditActivity$3(MaterialEditActivity materialeditactivity)
    {
        activity = materialeditactivity;
    }
}
