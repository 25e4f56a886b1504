package com.vallenix.truman.activity;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.AnalyticsHelper;
import unnamed.FileUtils;
import unnamed.MaterialDownloadManager;
import unnamed.MaterialFileException;
import unnamed.MaterialItem;
import unnamed.ToastUtil;

import com.vallenix.android.zhaojiao.R;

final class MaterialEditActivity$4
    implements android.view.View.OnClickListener
{

    private MaterialEditActivity activity;

    @Override
    public final void onClick(View view)
    {
        ArrayList arraylist = new ArrayList();
        // Walks from the last index down, so removing index i does not shift the items still to be
        // visited.
        for(int i = -1 + activity.adapter.getDataCount(); i >= 0; i--)
            if(((MaterialItem)activity.adapter.getItem(i)).checked)
            {
                MaterialItem materialitem = (MaterialItem)activity.adapter.getItem(i);
                activity.adapter.items.remove(i);
                try
                {
                    MaterialDownloadManager.getInstance();
                    int episodeId = materialitem.episodeId;
                    // Each queued path is the episode's folder, e.g. the material dir plus "/42"
                    // for episode 42. If the directory lookup throws, the item is still removed
                    // from the list but no folder is queued for it.
                    arraylist.add(String.format("%s/%d", MaterialDownloadManager.getMaterialDir(), Integer.valueOf(episodeId)));
                }
                catch(MaterialFileException materialfileexception)
                {
                    materialfileexception.printStackTrace();
                }
            }

        HashMap hashmap = new HashMap();
        // The reported count is the number of queued folders.
        hashmap.put("count", (new StringBuilder()).append(arraylist.size()).toString());
        AnalyticsHelper.getInstance();
        AnalyticsHelper.onEvent(activity, "fb_handouts_download_delete", hashmap);
        String s;
        // Folders are deleted only after the list has been pruned and the event has been sent.
        for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); FileUtils.delete(new File(s)))
            s = (String)iterator.next();

        if(activity.adapter.getDataCount() == 0)
        {
            activity.adapter.notifyDataSetChanged();
            activity.clearSelection();
            ToastUtil.showEmptyTip(activity.container, activity.getString(R.string.material_none));
            return;
        } else
        {
            activity.adapter.notifyDataSetChanged();
            activity.clearSelection();
            return;
        }
    }

    MaterialEditActivity$4(MaterialEditActivity materialeditactivity)
    {
        activity = materialeditactivity;
    }
}
