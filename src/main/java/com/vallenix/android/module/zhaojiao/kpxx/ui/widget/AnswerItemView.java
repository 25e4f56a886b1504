/*
 * Text view that renders one numbered answer line, joining its parts with the enumeration comma
 * "、" and tinting each part green when it is flagged correct, otherwise in the default text
 * colour. All constructors chain to the three-argument one, which applies the default size and
 * colour once. setAnswers builds a single spannable string by calling buildColoredSpan for each
 * part, and then sets it as the text.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public class AnswerItemView extends AppCompatTextView {

    /**
     * Both colours are hex strings parsed by Color.parseColor, so they must stay in "#RRGGBB" or
     * "#AARRGGBB" form; any other form throws IllegalArgumentException when the colour is used.
     */
    public String correctColor = "#4EC573";
    public String textColor = "#1b2126";
    /**
     * Passed to setTextSize, which reads the value in scaled pixels (sp).
     */
    public int textSize = 17;

    public AnswerItemView(@NonNull Context context) {
        this(context, null);
    }

    public AnswerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 应用样式
        applyStyle();
    }

    /**
     * 构建带颜色的SpannableString
     */
    public final SpannableString buildColoredSpan(String prefix, String content, String color) {
        SpannableString spannableString = new SpannableString(prefix + content);
        // The span starts after the prefix, so the number or separator keeps the view's base
        // colour and only the content is tinted; for prefix "1." and content "abc", characters 2
        // to 5 are coloured.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)),
                prefix.length(),
                spannableString.length(),
                0
        );
        return spannableString;
    }

    /**
     * 应用样式
     */
    public final void applyStyle() {
        // 设置基础样式
        setTextSize(textSize);
        // Changing the public fields after construction has no effect until applyStyle is called
        // again.
        setTextColor(Color.parseColor(textColor));
    }

    /**
     * 设置多个选项，中间用顿号隔开
     */
    public void setAnswers(int index, List<ScheduleAnswerView.AnswerPart> answers) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        for (int i = 0; i < answers.size(); i++) {
            ScheduleAnswerView.AnswerPart option = answers.get(i);

            // 确定分隔符
            String prefix;
            // Only the first part carries the item number, so index 2 with parts "A" and "B" gives
            // "2.A、B"; an empty list leaves the text empty.
            if (i == 0) {
                // 第一个选项：数字 + "."
                prefix = index + ".";
            } else {
                // 其他选项：顿号 "、"
                prefix = "、";
            }

            String text =  option.text;
            // 确定文本颜色
            String textColor;
            if (option.isCorrect) {
                textColor = correctColor;
            } else {
                textColor = this.textColor;
            }

            // 添加带颜色的片段
            SpannableString coloredSpan = buildColoredSpan(prefix, text, textColor);
            spannableBuilder.append(coloredSpan);
        }

        // 设置文本
        setText(spannableBuilder);
    }


}
