/*
 * Feeds study cards built from ReciteBookConfigBean items into a PinnedSectionTreeViewList through
 * the TreeViewAdapter base. createItemView builds a HomeCardView, which inflates the card layout
 * into itself, and keeps the view in a list. bindItemView looks the bean up in items by the index
 * it receives and passes it to HomeCardView.bind. bind fills in the header visibility, the action
 * button, the last-study tag, the title with an optional listen marker, the progress bar and text,
 * the section and learner counts, and the cover image. A tap passes the bean to itemClickListener
 * and then records the click with the Sensors Data helper.
 */
package com.vallenix.android.module.home.tiku.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.data.ReciteBookConfigBean;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.uni.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.CenterCropTransform;
import unnamed.DrawableSpan;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.MultiTransform;
import unnamed.ItemClickListener;
import unnamed.RoundCornerTransform;
import unnamed.TreeViewAdapter;

/**
 * No row is ever pinned, because isPinned returns false for every position.
 */
public class HomeStudyCardsAdapter extends TreeViewAdapter<ReciteBookConfigBean> implements PinnedSectionTreeViewList.PinnedSectionAdapter {

    /**
     * Public so the owner can set it after construction; while it is null, taps are only tracked.
     */
    public ItemClickListener<ReciteBookConfigBean> itemClickListener;

    /**
     * Holds every card view that createItemView builds.
     */
    private List<View> cardViews = new ArrayList<View>();

    public HomeStudyCardsAdapter(Context context) {
        super(context, 1);
    }

    @Override
    public boolean isPinned(int position) {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Reported to the base adapter; HomeCardView inflates this same layout itself.
        return R.layout.zjkpxx_study_card_recycler_item;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int pos) {
        // Each call builds a new card and records it in cardViews.
        HomeCardView view = new HomeCardView(context);
        cardViews.add(view);
        return view;
    }

    @Override
    protected View bindItemView(View convertView, Integer data, int pos, boolean isExpand, boolean isLoading) {
        // data is an index into items. convertView must be a view made by createItemView, or the
        // cast fails.
        final ReciteBookConfigBean bean = items.get(data);
        HomeCardView view = (HomeCardView) convertView;
        view.bind(bean);
        return view;
    }

    /**
     * A single options field shared by the whole adapter, which every HomeCardView constructor
     * reassigns. All cards build the same value: a center crop followed by rounded corners of 12.
     */
    private ImageOptions imageLoader;
    /**
     * A card row that inflates its layout into itself, caches its child views once, and is rebound
     * to a new bean on each bind call.
     */
    class HomeCardView extends FrameLayout {

        private TextView cardName;
        private View studyInfo;
        private TextView studyPersonsText;
        private TextView continueText;
        private TextView progressText;
        private TextView totalText;
        private View topView;
        private View lastStudyView;

        private ProgressBar progressBar;
        private ImageView coverImage;
        private ReciteBookConfigBean bean;

        public HomeCardView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.zjkpxx_study_card_recycler_item, this);
            lastStudyView = findViewById(R.id.viewLastStudy);
            progressBar = findViewById(R.id.viewStudyProgress);
            cardName = findViewById(R.id.view_card_name);
            studyInfo = findViewById(R.id.viewStudyInfo);
            coverImage = findViewById(R.id.view_cover);
            continueText = findViewById(R.id.viewContinue);
            totalText = findViewById(R.id.viewTotal);
            studyPersonsText = findViewById(R.id.viewStudyPersons);
            progressText = findViewById(R.id.viewProgress);
            topView = findViewById(R.id.viewTop);

            // The listener reads the bean field at tap time, so a reused card reports whatever
            // item it was last bound to.
            setOnClickListener(view -> onCardClick(view));
            RoundCornerTransform transformation = new RoundCornerTransform(12);
            imageLoader = ImageOptions.transformOf(new MultiTransform(new CenterCropTransform(), transformation));
        }

        private void onCardClick(View view) {
            if (itemClickListener != null) {
                // The position argument is always 0; callers get the item from the bean instead.
                itemClickListener.onItemClick(0, bean, this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public void bind(ReciteBookConfigBean bean) {
            this.bean = bean;
            // Only the item with position 0 shows the top view.
            if (bean.position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }

            // Status 0 shows "去学习" (go study) with no progress, and 1 shows "继续" (continue) with
            // progress. Any other value is treated as finished: an orange "已完成" (done) button with
            // progress shown.
            if (bean.status == 0 || bean.status == 1) {
                continueText.setBackgroundResource(R.drawable.zjkpxx_bg_card);
                continueText.setTextColor(getContext().getResources().getColor(com.vallenix.android.module.home.R.color.white_default));
                if (bean.status == 0) {//未学习
                    continueText.setText("去学习");
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    studyInfo.setVisibility(View.VISIBLE);
                } else {
                    continueText.setText("继续");
                    progressBar.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    studyInfo.setVisibility(View.GONE);
                }
            } else {
                continueText.setBackgroundResource(R.drawable.zjkpxx_bg_card_fff1e0);
                continueText.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF8700));
                continueText.setText("已完成");
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                studyInfo.setVisibility(View.GONE);
            }

            if (bean.lastStudy) {
                // Each branch sets visibility explicitly, so a reused card does not keep the
                // previous item's tag.
                lastStudyView.setVisibility(VISIBLE);
            } else {
                lastStudyView.setVisibility(GONE);
            }


            if (bean.isLastListen) {
                // Builds the title, a space, an icon drawn over a second space, then " 上次听到" (last
                // listened) in small gray text. For a title of length 3, the icon covers
                // characters 4 to 5 and the small gray span covers 5 to 10.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(bean.reciteBook.title);
                stringBuilder.append(" ");
                int start = stringBuilder.length();
                stringBuilder.append(" ");
                Drawable img = AppHolder.get().getResources().getDrawable(R.drawable.zjkpxx_icon_card_listen);
                int h = img.getIntrinsicHeight();
                int w = img.getIntrinsicWidth();
                // The icon's bounds are set to its intrinsic size so the span draws it at natural
                // size.
                img.setBounds(0, 0, w, h);
                DrawableSpan span = new DrawableSpan(img);
                stringBuilder.setSpan(span, start, stringBuilder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                start = stringBuilder.length();
                stringBuilder.append(" 上次听到");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
                // start + 5 covers exactly the five appended characters: the leading space and
                // four characters of text.
                stringBuilder.setSpan(sizeSpan, start, start + 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffb4bccc);
                stringBuilder.setSpan(colorSpan, start, start + 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                cardName.setText(stringBuilder);
            } else {
                cardName.setText(bean.reciteBook.title);
            }
            // A pass rate of 80 to 99 fixes the bar at 80 but shows the real number; for example,
            // 95 gives a bar at 80 and the text "95%". A rate of exactly 100 fills the bar with
            // white text, and anything lower moves the bar to the rate. Every branch sets the text
            // width to -2, which is WRAP_CONTENT.
            if (bean.passRate >= 80 && bean.passRate < 100) {
                progressBar.setProgress(80);
                progressBar.setSecondaryProgress(80);
                progressText.setText(bean.passRate + "%");
                progressText.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF8700));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressText.getLayoutParams();
                layoutParams.width = -2;
                progressText.setLayoutParams(layoutParams);
            } else if (bean.passRate == 100) {
                progressBar.setProgress(bean.passRate);
                progressBar.setSecondaryProgress(bean.passRate);
                progressText.setText(bean.passRate + "%");
                progressText.setTextColor(getContext().getResources().getColor(com.vallenix.android.module.home.R.color.white_default));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressText.getLayoutParams();
                layoutParams.width = -2;
                progressText.setLayoutParams(layoutParams);
            } else {
                progressBar.setProgress(bean.passRate);
                progressBar.setSecondaryProgress(bean.passRate);
                progressText.setText(bean.passRate + "%");
                progressText.setTextColor(getContext().getResources().getColor(R.color.zjkpxx_FF8700));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressText.getLayoutParams();
                layoutParams.width = -2;
                progressText.setLayoutParams(layoutParams);
            }
            totalText.setText(bean.reciteBook.pageCount + "节");
            // Counts above 1000 are shown in thousands with one decimal, so 2345 becomes "2.3k人";
            // exactly 1000 stays "1000人". String.format uses the default locale, so the decimal
            // separator can differ.
            if (bean.reciteBook.reciteCount > 1000) {
                float persons = (float) bean.reciteBook.reciteCount / 1000f;
                String pp = String.format("%.1f", persons);
                studyPersonsText.setText(pp + "k人");
            } else {
                studyPersonsText.setText(bean.reciteBook.reciteCount + "人");
            }
            // Loads the banner into the cover using the shared options, with blank_image shown
            // until the load completes.
            ImageLoader.with(coverImage)
                    .load(bean.reciteBook.banner)
                    .apply(imageLoader)
                    .placeholder(com.vallenix.android.module.home.R.drawable.blank_image)
                    .into(coverImage);
        }
    }
}
