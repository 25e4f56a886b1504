/*
 * Renders a chapter's composition exercise. The inflated quick-composition layout shows the
 * chapter name, the remark as a bulleted block, and one numbered text row per card. The layout is
 * inflated once in the constructor, and setData fills it afterwards.
 */
package com.vallenix.android.mandarin.ui.exercise.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.mandarin.databinding.MandarinItemOriginCompositionBinding;
import com.vallenix.android.mandarin.databinding.MandarinItemQuickCompositionBinding;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.vallenix.android.mandarin.ui.practise.data.SyllablePractiseData;

import unnamed.DensityUtils;
import unnamed.PractiseResultUtils;

public class CompositionPractiseView extends FrameLayout {
    public MandarinItemQuickCompositionBinding binding;

    public CompositionPractiseView(@NonNull Context context) {
        this(context, null);
    }

    public CompositionPractiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositionPractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CompositionPractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    public final void inflateBinding() {
        binding = MandarinItemQuickCompositionBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Each card becomes its own inflated row added to contentContainer. Rows already in the
     * container are left in place.
     */
    public void setData(ChapterData data) {
        binding.nameView.setText(data.name);

        StringBuilder info = new StringBuilder();
        // Turns each remark line into a bullet, so a remark of "a\nb" becomes "· a\n· b". A null
        // or empty remark leaves the info text empty.
        if (!TextUtils.isEmpty(data.remark)) {
            info.append("· ").append(data.remark.replace("\n", "\n· "));
        }
        binding.infoView.setText(info.toString());

        // A null or empty card list adds no rows.
        if (data.cards != null && data.cards.size() > 0) {
            for (int i = 0; i < data.cards.size(); i++) {
                SyllablePractiseData card = data.cards.get(i);
                MandarinItemOriginCompositionBinding itemBinding = MandarinItemOriginCompositionBinding
                        .inflate(LayoutInflater.from(getContext()));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Rows are inset 27.5 dp on both sides. The first row sits 35 dp below whatever
                // comes before it in the container, and later rows sit 15 dp apart.
                params.leftMargin = DensityUtils.dpToPx(27.5f);
                params.rightMargin = DensityUtils.dpToPx(27.5f);
                if (i == 0) {
                    params.topMargin = DensityUtils.dpIntToPx(35);
                } else {
                    params.topMargin = DensityUtils.dpIntToPx(15);
                }
                // Numbering starts at 1 and uses the "、" separator, so the third card reads "3、"
                // followed by its parsed syllable contents, joined according to card.type.
                itemBinding.textView.setText((i + 1) + "、" + PractiseResultUtils
                        .joinSyllableContents(PractiseResultUtils.parseSyllables(card), card.type));
                binding.contentContainer.addView(itemBinding.getRoot(), params);
            }
        }
    }
}
