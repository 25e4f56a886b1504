/*
 * Shows exercise rows for a KeyPointTreeAdapter. createItemView builds a HomeExercisesView and
 * records it in views. bindItemView looks up the ZJExerciseBean for the position in keyPointMap
 * and hands it to that row's bind. bind sets the row's divider lines, top header and bottom
 * spacing from the bean's position and isLast flag, then loads the menu icon through Glide with
 * the adapter's shared rounded-corner options. A click on a row goes to itemClickListener with the
 * row's bound bean.
 */
package com.vallenix.android.zjhome.zjhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.bean.ZJExerciseBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ItemActionListener;
import unnamed.KeyPointTreeAdapter;

/**
 * Rows are ZJExerciseBean entries from keyPointMap; isPinned always returns false, so no row
 * ever stays pinned.
 */
public class HomeExercisesAdapter extends KeyPointTreeAdapter<ZJExerciseBean> implements PinnedSectionTreeViewList.PinnedSectionAdapter {
    public RequestOptions imageOptions;
    public List<View> views = new ArrayList<>();
    public ItemActionListener<ZJExerciseBean> itemClickListener;

    public HomeExercisesAdapter(Context context) {
        super(context, 1);

        // Built once per adapter and reused for every row's icon; the 10dp corner radius is
        // converted to pixels for the current screen density.
        imageOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(DensityUtils.dpToPx(10)));
    }

    @Override
    public int getItemResId() {
        return R.id.viewExerciseContainer;
    }

    @Override
    public boolean isPinned(int i) {
        return false;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        HomeExercisesView itemView = new HomeExercisesView(context);
        // Every row built here is appended to views, and the cast in bindItemView relies on its
        // rows coming from this method.
        views.add(itemView);
        return itemView;
    }

    @Override
    public View bindItemView(View view, Integer position, int indents, boolean expanded, boolean direction) {
        // bind dereferences the bean, so every bound position must have an entry in keyPointMap.
        ZJExerciseBean exerciseBean = keyPointMap.get(position);

        HomeExercisesView itemView = (HomeExercisesView) view;
        itemView.bind(exerciseBean);
        return itemView;
    }

    public class HomeExercisesView extends FrameLayout {
        public View topLine;
        public View bottomLine;
        public ImageView image;
        public View top;
        public ZJExerciseBean bean;
        public View bottomSpace;

        public HomeExercisesView(@NonNull Context context) {
            super(context);

            LayoutInflater.from(context).inflate(R.layout.zjhome_item_exercise, this);

            topLine = findViewById(R.id.viewTopLine);
            bottomLine = findViewById(R.id.viewBottomLine);
            image = findViewById(R.id.viewImage);
            top = findViewById(R.id.viewTop);
            bottomSpace = findViewById(R.id.viewBottomSpace);
            // bean is read at click time, so the listener gets the bean from the most recent bind,
            // or null if the row was never bound; tracking runs whether or not a listener is set.
            this.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemAction(0, bean, this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(ZJExerciseBean bean) {
            this.bean = bean;

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomSpace.getLayoutParams();
            // Both branches set the visibility and the height, since bind can run again on the
            // same view with a different bean; the last row gets 45dp of bottom space and no
            // bottom line, other rows get 15dp.
            if (bean.isLast) {
                bottomLine.setVisibility(View.GONE);
                params.height = DensityUtils.dpToPx(45);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
                params.height = DensityUtils.dpToPx(15);
            }

            // Only the first row (position 0) shows the top header and hides the connecting line
            // above it; every later row does the reverse.
            if (bean.position == 0) {
                topLine.setVisibility(View.GONE);
                top.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.VISIBLE);
                top.setVisibility(View.GONE);
            }

            Glide.with(image).load(bean.menuItem.icon).apply(imageOptions).into(image);

        }
    }
}
