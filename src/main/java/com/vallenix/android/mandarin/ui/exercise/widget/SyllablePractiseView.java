/*
 * Shows a chapter's syllable exercise: the chapter name, an info block of a fixed instruction line
 * followed by the remark, and the first card's parsed syllable rows, which are passed to cellView
 * for display. The layout is inflated in the constructor, and setData fills it.
 */
package com.vallenix.android.mandarin.ui.exercise.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.mandarin.databinding.MandarinItemQuickSingleBinding;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;

import java.util.List;

import unnamed.PractiseResultUtils;

public class SyllablePractiseView extends FrameLayout {
    public MandarinItemQuickSingleBinding binding;

    public SyllablePractiseView(@NonNull Context context) {
        this(context, null);
    }

    public SyllablePractiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyllablePractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SyllablePractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    public final void inflateBinding() {
        binding = MandarinItemQuickSingleBinding.inflate(LayoutInflater.from(getContext()), this,
                true);
    }

    public void setData(ChapterData data) {
        binding.nameView.setText(data.name);

        StringBuilder info = new StringBuilder();
        // The info block always starts with this fixed bullet line. Remark lines follow, each
        // prefixed with "· ", so a remark of "a\nb" appends "· a\n· b".
        info.append("· 请横向朗读\n");
        if (!TextUtils.isEmpty(data.remark)) {
            info.append("· ").append(data.remark.replace("\n", "\n· "));
        }
        binding.infoView.setText(info.toString());

        // Only the first card is parsed. With a null or empty card list, cellView keeps the rows
        // it already had.
        if (data.cards != null && data.cards.size() > 0) {
            List<List<SyllableView.SyllableItem>> list = PractiseResultUtils.parseSyllables(data.cards.get(0));
            binding.cellView.setSyllableDatas(list);
        }
    }
}
