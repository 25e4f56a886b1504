/*
 * Shows study cards for ReciteBookConfigBean entries in a KeyPointTreeAdapter. createItemView
 * builds a HomeCardView and records it in views. bindItemView fetches the bean for the position
 * from keyPointMap and calls bind. bind sets the button style from status, the title with an
 * optional listen icon, the progress bar and percentage from passRate, the page and learner
 * counts, and the cover image. The cover options are stored on the adapter but assigned inside
 * each card's constructor, and a card click goes to itemClickListener with its bound bean.
 */
package com.vallenix.android.zjhome.zjhome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigBean;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.DrawableSpan;
import unnamed.ItemActionListener;
import unnamed.KeyPointTreeAdapter;

/**
 * Card rows for ReciteBookConfigBean entries; isPinned always returns false, so no card is
 * ever pinned.
 */
public class HomeStudyCardsAdapter extends KeyPointTreeAdapter<ReciteBookConfigBean> implements PinnedSectionTreeViewList.PinnedSectionAdapter {
    /**
     * Shared by all cards; it stays null until the first HomeCardView constructor runs, and each
     * later constructor replaces it with an equal center-crop and rounded-corner setup.
     */
    public RequestOptions imageOptions;

    public List<View> views = new ArrayList<>();

    public ItemActionListener<ReciteBookConfigBean> itemClickListener;

    public HomeStudyCardsAdapter(Context context) {
        super(context, 1);
    }

    @Override
    public int getItemResId() {
        return com.vallenix.android.zjhome.R.layout.zjkpxx_study_card_recycler_item;
    }

    @Override
    public boolean isPinned(int i) {
        return false;
    }

    @Override
    public View createItemView(Context context, ViewGroup viewGroup, int i) {
        HomeCardView itemView = new HomeCardView(context);
        // Every card built here is appended to views, and the cast in bindItemView relies on its
        // cards coming from this method.
        views.add(itemView);
        return itemView;
    }

    @Override
    public View bindItemView(View view, Integer position, int indents, boolean expanded, boolean direction) {
        // bind dereferences the bean and its reciteBook, so every bound position needs an entry
        // with a reciteBook set.
        ReciteBookConfigBean bean = keyPointMap.get(position);
        HomeCardView itemView = (HomeCardView) view;
        itemView.bind(bean);

        return itemView;
    }

    public class HomeCardView extends FrameLayout {
        public ReciteBookConfigBean bean;

        public View lastStudyView;
        public ProgressBar progressBar;
        public TextView nameView;
        public View studyInfo;
        public ImageView cover;
        public TextView continueView;
        public TextView totalView;
        public TextView personsView;
        public TextView progressView;
        public View top;

        public HomeCardView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(com.vallenix.android.zjhome.R.layout.zjkpxx_study_card_recycler_item, this);
            lastStudyView = findViewById(R.id.viewLastStudy);
            progressBar = findViewById(R.id.viewStudyProgress);
            nameView = findViewById(R.id.view_card_name);
            studyInfo = findViewById(R.id.viewStudyInfo);
            cover = findViewById(R.id.view_cover);
            continueView = findViewById(R.id.viewContinue);
            totalView = findViewById(R.id.viewTotal);
            personsView = findViewById(R.id.viewStudyPersons);
            progressView = findViewById(R.id.viewProgress);
            top = findViewById(R.id.viewTop);

            // bean is read at click time, so the listener gets the most recently bound bean, or
            // null before the first bind; tracking runs with or without a listener.
            this.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemAction(0, bean, this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // RoundedCorners takes its radius in pixels, so 12 is not scaled by density;
            // CenterCrop runs first, so the corners are cut on the already cropped image.
            RoundedCorners roundedCorners = new RoundedCorners(12);
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners);
            imageOptions = RequestOptions.bitmapTransform(multiTransformation);
        }

        public void bind(ReciteBookConfigBean bean) {
            this.bean = bean;

            // Only the first card (position 0) shows the top view.
            if (bean.position == 0 ) {
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.GONE);
            }

            // Status 0 and 1 share the default button style; any other value falls to the
            // completed branch, with the orange-tinted style and the text "已完成" (completed).
            if (bean.status ==  0 || bean.status == 1) {
                continueView.setBackgroundResource(R.drawable.zjkpxx_bg_card);
                continueView.setTextColor(getContext().getResources().getColor(R.color.white_default));

                // Not started hides the bar and the percentage and shows studyInfo instead; in
                // progress does the opposite.
                if (bean.status == 0) {
                    continueView.setText("去学习");

                    //0:未开始，显示[去学习]，不显示进度条
                    progressBar.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    studyInfo.setVisibility(View.VISIBLE);
                } else {
                    //1:进行中，显示[继续]
                    continueView.setText("继续");
                    progressBar.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    studyInfo.setVisibility(View.GONE);
                }
            } else {
                continueView.setBackgroundResource(R.drawable.zjkpxx_bg_card_fff1e0);
                continueView.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF8700));
                continueView.setText("已完成");
                progressBar.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                studyInfo.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the badge's space, so the title row doesn't shift
            // between cards with and without it.
            if (bean.lastStudy) {
                lastStudyView.setVisibility(View.VISIBLE);
            } else {
                lastStudyView.setVisibility(View.INVISIBLE);
            }

            //把上次听到按钮放进文字中
            if (bean.isLastListen) {
                // Builds the title, a space, an icon and the label " 上次听到". For a title of length
                // 3, the first space makes the length 4, so start is 4, and the second space at
                // index 4 is drawn as the icon through the span over [4,5).
                SpannableStringBuilder titleStringBuilder = new SpannableStringBuilder(
                            bean.reciteBook.title);
                titleStringBuilder.append(" ");
                int start = titleStringBuilder.length();
                titleStringBuilder.append(" ");
                Drawable drawable = AppContext.get().getResources().getDrawable(R.drawable.zjkpxx_icon_card_listen);
                // A drawable inside a span needs bounds before it can be drawn, so its intrinsic
                // size is used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                titleStringBuilder.setSpan(new DrawableSpan(drawable), start, titleStringBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // second marks where the label starts. The appended text is five characters, a
                // space plus four, so the spans from second to second+5 cover all of it; the true
                // flag makes AbsoluteSizeSpan read 10 as dp.
                int second = titleStringBuilder.length();
                titleStringBuilder.append(" 上次听到");
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10, true);
                titleStringBuilder.setSpan(absoluteSizeSpan, second, second + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleStringBuilder.setSpan(
                        new ForegroundColorSpan(-0x4b4334), second, second + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                nameView.setText(titleStringBuilder);
            } else {
                nameView.setText(bean.reciteBook.title);
            }

            // Rates from 80 to 99 pin the bar at 80 while the text still shows the real number,
            // for example 95 gives a bar at 80 and "95%". Only exactly 100 uses the tab-select
            // color; every other value, including values below 0 or above 100, goes to the bar
            // unchanged in the last branch.
            if (bean.passRate >= 80 && bean.passRate < 100) {
                progressBar.setProgress(80);
                progressBar.setSecondaryProgress(80);
                progressView.setText(bean.passRate + "%");
                progressView.setTextColor(getContext().getResources().getColor(com.vallenix.android.zjhome.R.color.fbui_color_percent));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
                // Each of the three branches resets the width to WRAP_CONTENT and reassigns it
                // through setLayoutParams, so the change takes effect.
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                progressView.setLayoutParams(layoutParams);
            } else if (bean.passRate == 100) {
                progressBar.setProgress(bean.passRate);
                progressBar.setSecondaryProgress(bean.passRate);
                progressView.setText(bean.passRate + "%");
                progressView.setTextColor(getContext().getResources().getColor(com.vallenix.android.zjhome.R.color.fbui_color_tab_select));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                progressView.setLayoutParams(layoutParams);
            } else {
                progressBar.setProgress(bean.passRate);
                progressBar.setSecondaryProgress(bean.passRate);
                progressView.setText(bean.passRate + "%");
                progressView.setTextColor(getContext().getResources().getColor(com.vallenix.android.zjhome.R.color.fbui_color_percent));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                progressView.setLayoutParams(layoutParams);
            }
            // The page count is shown followed by 节.
            totalView.setText(bean.reciteBook.pageCount + "节");

            // Counts above 1000 are shown in thousands to one decimal, for example 1234 becomes
            // "1.2k人"; exactly 1000 is not above the limit and stays "1000人".
            if (bean.reciteBook.reciteCount > 1000) {
                personsView.setText(String.format("%.1f", bean.reciteBook.reciteCount / 1000f) + "k人");
            } else {
                personsView.setText(bean.reciteBook.reciteCount + "人");
            }
            // The blank placeholder shows while the banner loads, so a rebound card does not keep
            // showing the cover of its previous bean.
            Glide.with(cover)
                    .load(bean.reciteBook.banner)
                    .apply(imageOptions)
                    .placeholder(com.vallenix.android.module.zhaojiao.kpxx.R.drawable.blank_image)
                    .into(cover);
        }
    }
}
