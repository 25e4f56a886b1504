/*
 * Shows barrier (level) rows built from ZJBarrierBean items in a PinnedSectionTreeViewList through
 * the TreeViewAdapter base. createItemView builds and records a ZJBarrierView. bindItemView takes
 * the bean at the given index of items and calls bind, which sets the title, the last-done tag,
 * the level style, the counts and the progress. Level styling comes from five parallel arrays in
 * BarrierLevelStyles, all indexed by level minus one. A tap passes the bean to itemClickListener
 * and then records the click with the Sensors Data helper.
 */
package com.vallenix.android.module.home.tiku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.uni.R;
import com.vallenix.android.zjbarrier.ui.list.bean.ZJBarrierBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BarrierLevelStyles;
import unnamed.ItemClickListener;
import unnamed.TreeViewAdapter;

public class ZJBarrierAdapter extends TreeViewAdapter<ZJBarrierBean> implements PinnedSectionTreeViewList.PinnedSectionAdapter {

    public ItemClickListener<ZJBarrierBean> itemClickListener;

    private List<View> cardViews = new ArrayList<View>();

    /**
     * The five style arrays are read in step by one index, so they must hold the same number of
     * entries in the same level order; only this array's length is checked.
     */
    private int[] levelBackgrounds = BarrierLevelStyles.backgrounds;

    private int[] levelIcons = BarrierLevelStyles.icons;

    private int[] levelContentBgs = BarrierLevelStyles.contentBackgrounds;


    private int[] levelProgressDrawables = BarrierLevelStyles.progressDrawables;

    private int[] levelTextColors = BarrierLevelStyles.textColors;

    public ZJBarrierAdapter(Context context) {
        super(context, 1);
    }

    @Override
    public boolean isPinned(int position) {
        // No row is ever pinned.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjbarrier_item_list;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int pos) {
        ZJBarrierView view = new ZJBarrierView(context);
        cardViews.add(view);
        return view;
    }

    @Override
    protected View bindItemView(View convertView, Integer data, int pos, boolean isExpand, boolean isLoading) {
        // data is an index into items. convertView must be a ZJBarrierView made by createItemView,
        // or the cast fails.
        final ZJBarrierBean bean = items.get(data);
        ZJBarrierView view = (ZJBarrierView) convertView;
        view.bind(bean);
        return view;
    }

    class ZJBarrierView extends FrameLayout {

        private View topView;
        private TextView titleText;
        private TextView lastText;
        private TextView questionInfoText;
        private TextView currLevelText;
        private ImageView levelIcon;
        private View contentBg;
        private ProgressBar progressBar;
        private ZJBarrierBean barrier;
        private View contentContainer;


        public ZJBarrierView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.zjbarrier_item_list, this);
            topView = findViewById(R.id.viewTop);
            // The title id comes from a different module's R class than the other ids in this
            // layout.
            titleText = findViewById(com.vallenix.android.ke.R.id.viewTitle);
            lastText = findViewById(R.id.viewLast);
            contentContainer = findViewById(R.id.viewContentContainer);
            levelIcon = findViewById(R.id.viewLevelIcon);
            progressBar = findViewById(R.id.viewStudyProgress);
            contentBg = findViewById(R.id.viewContentBg);
            currLevelText = findViewById(R.id.viewCurrLevel);
            questionInfoText = findViewById(R.id.viewQuestionInfo);
            // The listener reads barrier at tap time, so it reports the item last bound to this
            // view. The position passed on is always 0.
            setOnClickListener(view -> onCardClick(view));
        }

        private void onCardClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0, barrier, this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bind(ZJBarrierBean bean) {
            this.barrier = bean;
            // Only the item with position 0 shows the top view.
            if (bean.position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
            titleText.setText(bean.keyPointName);
            if (bean.last) {
                lastText.setVisibility(VISIBLE);
                lastText.setText("上次做到");
            } else {
                lastText.setVisibility(GONE);
            }

            // Levels are 1-based. A level outside the arrays' range skips styling, so a reused
            // view keeps the previous item's style.
            int levelIndex = bean.level - 1;
            if (levelIndex < levelBackgrounds.length && levelIndex >= 0) {
                contentContainer.setBackgroundResource(levelBackgrounds[levelIndex]);
                levelIcon.setImageResource(levelIcons[levelIndex]);
                contentBg.setBackgroundResource(levelContentBgs[levelIndex]);
                progressBar.setProgressDrawable(getResources().getDrawable(levelProgressDrawables[levelIndex]));
                currLevelText.setTextColor(getResources().getColor(levelTextColors[levelIndex]));
            }

            questionInfoText.setText(bean.passFlowerCount + " / " + bean.flowerCount);
            currLevelText.setText(bean.passBarrierCount + "/" + bean.barrierCount + "关");

            // All barriers passed, or level 4, fills the bar. Otherwise progress is scaled to at
            // most 70: for example, 3 of 10 passed gives 3 * 100 * 0.7 / 10 = 21.
            if (bean.passBarrierCount >= bean.barrierCount || bean.level == 4) {
                progressBar.setSecondaryProgress(100);
                progressBar.setProgress(100);
            } else {
                int secondaryProgress =0;
                // A zero barrierCount leaves progress at 0 instead of dividing by zero; the int
                // cast truncates any fraction.
                if (bean.barrierCount != 0 ) {
                    secondaryProgress = (int)(bean.passBarrierCount * 100 *  0.7 / bean.barrierCount);
                }
                progressBar.setSecondaryProgress(secondaryProgress);
                progressBar.setProgress(secondaryProgress);
            }

        }
    }
}
