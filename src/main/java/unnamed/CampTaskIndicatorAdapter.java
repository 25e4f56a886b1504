/*
 * Pager adapter that shows one icon page per task status. A status of 0 gets a lock image; any
 * other status loads its extreme achievement image from a URL. Tapping an icon passes its position
 * to the shared selectionStates. setTaskCombineData replaces the data and causes every page to be
 * rebuilt.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.task.TaskCombineData;
import com.vallenix.android.training_camp.task.TaskStatus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CampTaskIndicatorAdapter extends PagerAdapterBase {

    public TaskCombineData taskCombineData;
    /**
     * The caller supplies this object and shares it. This adapter only calls apply on it, with the
     * tapped position.
     */
    public final BooleanMap<Integer, Boolean> selectionStates;
    
    public CampTaskIndicatorAdapter(BooleanMap<Integer, Boolean> selectionStates) {
        this.selectionStates = selectionStates;
    }
    
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter's POSITION_NONE. After notifyDataSetChanged, every existing page is
        // therefore destroyed and then recreated through instantiateItem.
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // If the data is null or its status list is empty, the count is 0, so the pager has no
        // position to instantiate.
        if (taskCombineData == null 
                || EmptyChecker.isEmptyList(taskCombineData.getTaskStatuses())) {
            return 0;
        }
        return taskCombineData.getTaskStatuses().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camp_task_indicator_item, container, false);
        // The cast assumes each status entry is a TaskStatus. An unlocked status must also carry
        // an extreme achievement with a URL.
        TaskStatus taskStatus = (TaskStatus) taskCombineData.getTaskStatuses().get(position);

        boolean locked = taskStatus.getStatus() == 0;
        CampTaskIndicatorHolder itemHolder = new CampTaskIndicatorHolder(view);
        if (locked) {
            itemHolder.setImageRes(R.id.foot_icon, R.drawable.camp_task_foot_lock);
        } else {
            itemHolder.setImageUrl(R.id.foot_icon, taskStatus.getExtremeAchievement().getAchieveUrl());
        }
        itemHolder.setClickListener(R.id.foot_icon, v -> {
            // The lambda captures the position at inflation time. This stays correct because pages
            // are rebuilt whenever the data changes.
            selectionStates.apply(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewAlphaHelper.setAlpha(view, 1.0F);
        view.setTag(position);
        container.addView(view);
        return view;
    }
    
    public void setTaskCombineData(TaskCombineData taskCombineData) {
        this.taskCombineData = taskCombineData;
        notifyDataSetChanged();
    }
    
}
