/*
 * Lists downloaded course materials and lets the user open one, or switch to an edit mode to
 * select several and delete them. onCreate wires up four nested listeners. Each holds the activity
 * and reads or writes its shared fields: editMode, selectedCount, and the adapter whose
 * MaterialItem objects carry the checked flags. loadMaterials fills the adapter once, joining the
 * download manager's map with stored episodes. In edit mode, row taps and the select control
 * change the checked flags and selectedCount, and updateButtons follows each change to keep the
 * labels in step. Deleting removes the checked rows first and then their directories on disk.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Episode;
import com.vallenix.truman.table.EpisodeBean;
import com.vallenix.truman.ui.adapter.MaterialItemView;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.DaoHelper;
import unnamed.FileUtils;
import unnamed.MaterialDownloadManager;
import unnamed.MaterialFileException;
import unnamed.MaterialItem;
import unnamed.MaterialListAdapter;
import unnamed.ToastUtil;

public class MaterialEditActivity extends BaseActivity
{

    public MaterialEditActivity()
    {
        // Starts in browsing mode with nothing selected. selectedCount is only ever changed
        // together with the checked flags it counts.
        editMode = 1;
        selectedCount = 0;
    }

    @ViewId(R.id.material_list)
    ListViewWithLoadMore listView;
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.main_container)
    ViewGroup container;
    @ViewId(R.id.edit_delete_bar)
    View funcBar;
    @ViewId(R.id.edit_delete_select)
    TextView selectView;
    @ViewId(R.id.edit_delete_btn)
    TextView deleteView;
    MaterialListAdapter adapter;
    // 1 = browsing, 2 = editing
    int editMode;
    int selectedCount;

    /**
     * Static accessor the nested listeners use to read the current mode.
     */
    public static int getEditMode(MaterialEditActivity materialeditactivity)
    {
        return materialeditactivity.editMode;
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_material;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        titleBar.setTitle(R.string.material_title);
        titleBar.setRightText(getString(R.string.edit));
        // Starts with an empty list that loadMaterials appends to. Load-more is off because every
        // download is read in one pass.
        adapter = new MaterialListAdapter(this, getBaseContext());
        adapter.setItems(new ArrayList());
        listView.setAdapter(adapter);
        listView.disableLoadMore();
        titleBar.getRightView().setOnClickListener(new EditToggleClickListener(this));
        listView.setOnItemClickListener(new MaterialItemClickListener(this));
        selectView.setOnClickListener(new SelectAllClickListener(this));
        deleteView.setOnClickListener(new DeleteClickListener(this));
        loadMaterials();
    }

    /**
     * With zero selected, delete is disabled and shows its plain label; otherwise it shows the
     * count, e.g. 3 selected gives the delete_num text with 3. The select control offers
     * select_none when the count equals the item total, so an empty list (0 equals 0) also shows
     * select_none.
     */
    final void updateButtons()
    {
        if(selectedCount == 0)
        {
            deleteView.setEnabled(false);
            deleteView.setText(R.string.delete);
        } else
        {
            deleteView.setEnabled(true);
            deleteView.setText(getString(R.string.delete_num, new Object[] {
                Integer.valueOf(selectedCount)
            }));
        }
        if(selectedCount == adapter.getDataCount())
        {
            selectView.setText(R.string.select_none);
            return;
        } else
        {
            selectView.setText(R.string.select_all);
            return;
        }
    }

    /**
     * Unchecks every item and zeroes the count, so the next edit session starts with nothing
     * selected.
     */
    final void clearSelection()
    {
        setAllSelected(false);
        selectedCount = 0;
        updateButtons();
    }

    /**
     * Checks every item and sets the count to the item total, which makes updateButtons switch the
     * select control to select_none.
     */
    final void selectAll()
    {
        setAllSelected(true);
        selectedCount = adapter.getDataCount();
        updateButtons();
    }

    /**
     * Writes the flag onto each MaterialItem, then redraws so the visible rows match.
     */
    private void setAllSelected(boolean flag)
    {
        int i = adapter.getDataCount();
        for(int j = 0; j < i; j++)
            ((MaterialItem)adapter.getItem(j)).checked = flag;

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds items from the download manager's map of episode id to file size, looking up each id
     * as an EpisodeBean. Ids with no stored bean, or a bean with no Episode, are skipped. Items
     * come in HashMap iteration order, not download order.
     */
    private void loadMaterials()
    {
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = MaterialDownloadManager.getInstance().getDownloadedMaterials();
        // An empty map shows the empty tip and hides the edit toggle, since there is nothing to
        // select; the loop below then adds no items.
        if(hashmap.size() == 0)
        {
            ToastUtil.showEmptyTip(container, getString(R.string.material_none));
            titleBar.getRightView().setVisibility(View.GONE);
        }
        RuntimeExceptionDao runtimeexceptiondao = DaoHelper.getDao(EpisodeBean.class);
        Iterator iterator = hashmap.keySet().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Integer integer = (Integer)iterator.next();
            int i = ((Integer)hashmap.get(integer)).intValue();
            EpisodeBean episodebean = (EpisodeBean)runtimeexceptiondao.queryForId(integer);
            if(episodebean != null)
            {
                Episode episode = episodebean.getEpisode();
                if(episode != null)
                {
                    MaterialItem materialitem = new MaterialItem();
                    materialitem.episodeId = integer.intValue();
                    materialitem.fileSize = i;
                    materialitem.title = episode.getTitle();
                    materialitem.materialId = episode.getMaterialId();
                    arraylist.add(materialitem);
                }
            }
        } while(true);
        adapter.appendItems(arraylist);
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles between browsing (1) and editing (2). Entering shows the delete bar and relabels the
     * title button as cancel. Leaving clears every selection and hides the bar.
     */
    static final class EditToggleClickListener
        implements android.view.View.OnClickListener
    {

        private MaterialEditActivity activity;

        @Override
        public final void onClick(View view)
        {
            if(MaterialEditActivity.getEditMode(activity) == 1)
            {
                MobclickAgent.onEvent(activity, "fb_handouts_download_edit");
                activity.editMode = 2;
                activity.adapter.notifyDataSetChanged();
                activity.funcBar.setVisibility(View.VISIBLE);
                activity.updateButtons();
                activity.titleBar.setRightText(activity.getString(R.string.cancel));
                return;
            } else
            {
                MobclickAgent.onEvent(activity, "fb_handouts_download_cancel");
                activity.editMode = 1;
                // Clearing before leaving means that re-entering edit mode never shows old checks.
                activity.clearSelection();
                activity.adapter.notifyDataSetChanged();
                activity.funcBar.setVisibility(View.GONE);
                activity.titleBar.setRightText(activity.getString(R.string.edit));
                return;
            }
        }

        EditToggleClickListener(MaterialEditActivity materialeditactivity)
        {
            activity = materialeditactivity;
        }
    }

    /**
     * In edit mode a tap toggles that row's check; in browsing mode it opens the material's file.
     */
    static final class MaterialItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
    {

        private MaterialEditActivity activity;

        @Override
        public final void onItemClick(AdapterView adapterview, View view, int i, long l)
        {
            if(2 == MaterialEditActivity.getEditMode(activity))
            {
                MaterialItemView materialitemview = (MaterialItemView)view;
                // The view's new state is copied onto the adapter item at the same position, which
                // is what the delete action reads. The count then moves by one in the same
                // direction.
                materialitemview.setChecked(!materialitemview.itemData.checked);
                ((MaterialItem)activity.adapter.getItem(i)).checked = materialitemview.itemData.checked;
                if(materialitemview.itemData.checked)
                    activity.selectedCount = 1 + activity.selectedCount;
                else
                    activity.selectedCount = -1 + activity.selectedCount;
                activity.updateButtons();
                return;
            }
            MobclickAgent.onEvent(activity, "fb_handouts_download_browse_assess");
            MaterialItem materialitem = (MaterialItem)activity.adapter.getItem(i);
            try
            {
                // The path is built from the episode and material ids. A MaterialFileException
                // from looking it up or opening it ends in a short error toast.
                ActivityNavigator.openMaterialFile(activity, MaterialDownloadManager.getInstance().getMaterialFilePath(materialitem.episodeId, materialitem.materialId));
                return;
            }
            catch(MaterialFileException materialfileexception)
            {
                Toast.makeText(activity, R.string.material_file_error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        MaterialItemClickListener(MaterialEditActivity materialeditactivity)
        {
            activity = materialeditactivity;
        }
    }

    /**
     * Works as a toggle that matches the label updateButtons set: if every item is already
     * selected it clears them all, otherwise it selects all.
     */
    static final class SelectAllClickListener
        implements android.view.View.OnClickListener
    {

        private MaterialEditActivity activity;

        @Override
        public final void onClick(View view)
        {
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

        SelectAllClickListener(MaterialEditActivity materialeditactivity)
        {
            activity = materialeditactivity;
        }
    }

    static final class DeleteClickListener
        implements android.view.View.OnClickListener
    {

        private MaterialEditActivity activity;

        @Override
        public final void onClick(View view)
        {
            ArrayList arraylist = new ArrayList();
            // Walks from the last index down, so removing position i never shifts a position still
            // to be visited. For example, with checked items at 1 and 3, removing 3 first leaves 1
            // where it was.
            for(int i = -1 + activity.adapter.getDataCount(); i >= 0; i--)
                if(((MaterialItem)activity.adapter.getItem(i)).checked)
                {
                    MaterialItem materialitem = (MaterialItem)activity.adapter.getItem(i);
                    activity.adapter.items.remove(i);
                    try
                    {
                        MaterialDownloadManager.getInstance();
                        int episodeId = materialitem.episodeId;
                        // Queues the episode's directory, which is getMaterialDir, a slash, then
                        // the id; e.g. id 42 gives dir/42. A MaterialFileException only skips
                        // queuing that directory.
                        arraylist.add(String.format("%s/%d", MaterialDownloadManager.getMaterialDir(), Integer.valueOf(episodeId)));
                    }
                    catch(MaterialFileException materialfileexception)
                    {
                        materialfileexception.printStackTrace();
                    }
                }

            HashMap hashmap = new HashMap();
            // The event reports how many directories were queued.
            hashmap.put("count", (new StringBuilder()).append(arraylist.size()).toString());
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEvent(activity, "fb_handouts_download_delete", hashmap);
            String s;
            // The directories are deleted only after the rows have left the list and the event has
            // been sent.
            for(Iterator iterator = arraylist.iterator(); iterator.hasNext(); FileUtils.delete(new File(s)))
                s = (String)iterator.next();

            // Both branches redraw and reset the count to zero; an emptied list also shows the
            // empty tip.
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

        DeleteClickListener(MaterialEditActivity materialeditactivity)
        {
            activity = materialeditactivity;
        }
    }

    /**
     * Progress dialog whose message is the deleting string.
     */
    public static class DeleteDialog extends FbProgressDialogFragment
    {

        public DeleteDialog()
        {
        }

        @Override
        protected final String getMessage()
        {
            return getString(R.string.deleting);
        }
    }
}
