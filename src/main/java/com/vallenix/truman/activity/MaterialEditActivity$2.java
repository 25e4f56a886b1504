package com.vallenix.truman.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.ui.adapter.MaterialItemView;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator2;
import unnamed.MaterialDownloadManager;
import unnamed.MaterialFileException;
import unnamed.MaterialItem;

final class MaterialEditActivity$2
    implements android.widget.AdapterView.OnItemClickListener
{

    private MaterialEditActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // In edit mode, a tap flips the row's check and copies it onto the adapter item at the
        // same position. It then moves selectedCount by one so the count keeps matching the
        // checked items.
        if(2 == MaterialEditActivity.getEditMode(activity))
        {
            MaterialItemView materialitemview = (MaterialItemView)view;
            materialitemview.setChecked(!materialitemview.itemData.checked);
            ((MaterialItem)activity.adapter.getItem(i)).checked = materialitemview.itemData.checked;
            if(materialitemview.itemData.checked)
                activity.selectedCount = 1 + activity.selectedCount;
            else
                activity.selectedCount = -1 + activity.selectedCount;
            activity.updateButtons();
            return;
        }
        // In browsing mode, a tap opens the material file instead.
        MobclickAgent.onEvent(activity, "fb_handouts_download_browse_assess");
        MaterialItem materialitem = (MaterialItem)activity.adapter.getItem(i);
        try
        {
            ActivityNavigator2.openMaterialFile(activity, MaterialDownloadManager.getInstance().getMaterialFilePath(materialitem.episodeId, materialitem.materialId));
            return;
        }
        catch(MaterialFileException materialfileexception)
        {
            Toast.makeText(activity, R.string.material_file_error, 0).show();
        }
        return;
    }

    MaterialEditActivity$2(MaterialEditActivity materialeditactivity)
    {
        activity = materialeditactivity;
    }
}
