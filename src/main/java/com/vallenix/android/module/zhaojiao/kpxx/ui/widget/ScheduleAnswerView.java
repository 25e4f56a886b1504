/*
 * Result panel showing a correct or incorrect status and a numbered list of answer lines, each
 * built as an AnswerItemView from a list of AnswerPart. showResult sets the status, rebuilds the
 * container and the answerViews list together, and then calls applyTheme. applyTheme recolours the
 * label and every item built so far. AnswerPart is the plain part type that
 * AnswerItemView.setAnswers also reads.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutAnswerBinding;
import unnamed.ThemePlugin;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class ScheduleAnswerView extends FrameLayout {

    public ZjkpxxLayoutAnswerBinding binding;
    /**
     * Mirrors the items in answerContainer so applyTheme can recolour them.
     */
    public List<AnswerItemView> answerViews = new ArrayList<>();

    public ScheduleAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public ScheduleAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = ZjkpxxLayoutAnswerBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // At construction the list is empty, so only the label is coloured.
        applyTheme();
    }

    public void applyTheme() {
        int itemColor = 0 ;
        if (ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY) {
            binding.answerLabel.setTextColor(getResources().getColor(R.color.zjcommon_1b2126));
            itemColor = getResources().getColor(R.color.zjcommon_1b2126);
        } else {
            binding.answerLabel.setTextColor(getResources().getColor(R.color.zjkpxx_80ffffff));
            itemColor = getResources().getColor(R.color.zjkpxx_80ffffff);
        }
        for (AnswerItemView view : answerViews) {
            // This sets each item's base colour; the green spans on correct parts still override
            // it within their ranges.
            view.setTextColor(itemColor);
        }
    }

    /**
     * @param answerMap   answerList
     * @param isCorrect answerStatus
     */
    public void showResult(List<List<AnswerPart>> answerMap, boolean isCorrect) {

        // A null map keeps the previous result; an empty map clears the items and still shows the
        // status.
        if (null == answerMap) {
            return;
        }

        binding.answerContainer.removeAllViews();

        int itemIndex = 0;
        if (isCorrect) {
            binding.answerStatus.setTextColor(getResources().getColor(R.color.zjcommon_4ec573));
            binding.answerStatus.setText("回答正确");

            binding.answerStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_answer_correct, 0, 0, 0);
            // Background tints are ARGB literals with a low alpha of 0x19 over the same green and
            // red used for the status text.
            binding.answerStatusBg.setFillColor(0x194EC573);
        } else {
            binding.answerStatus.setTextColor(getResources().getColor(R.color.zjcommon_F8563D));
            binding.answerStatus.setText("回答错误");

            binding.answerStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zjkpxx_icon_answer_error, 0, 0, 0);
            binding.answerStatusBg.setFillColor(0x19F8563D);
        }

        answerViews.clear();
        for (List<AnswerPart> answerValueList : answerMap) {
            // Empty inner lists still use up a number, so numbering follows the position in
            // answerMap: lists [a], [], [b] show "1." and "3.".
            if(answerValueList.size() == 0){
                itemIndex++;
                continue;
            }
            AnswerItemView itemView = new AnswerItemView(getContext());
            answerViews.add(itemView);
            // Set the index and answers for this item
            itemIndex++;
            itemView.setAnswers(itemIndex, answerValueList);

            // Add to container
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Every item, including the first, gets an 18dp top margin.
            params.topMargin = DensityUtils.dpToPx(18);
            binding.answerContainer.addView(itemView, params);
        }

        // Theming runs after the rebuild so the new items get the theme colour instead of the
        // default set by AnswerItemView's own style.
        applyTheme();
    }

    /**
     * A single answer fragment with its text and whether it is correct; correct fragments are
     * drawn green by AnswerItemView.
     */
    public static class AnswerPart {
        public String text;
        public boolean isCorrect;
    }
}
