/*
 * Shows a chapter's paragraph exercise: the chapter name, an optional remark, and the text of the
 * first card flattened into one string. The layout is inflated in the constructor, and setData
 * fills it from a ChapterData plus a read type.
 */
package com.vallenix.android.mandarin.ui.exercise.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.mandarin.databinding.MandarinItemQuickParagraphBinding;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.vallenix.android.mandarin.ui.practise.widget.SyllableView;

import java.util.List;

import unnamed.PractiseResultUtils;

public class ParagraphPractiseView extends FrameLayout {
    public MandarinItemQuickParagraphBinding binding;

    public ParagraphPractiseView(@NonNull Context context) {
        this(context, null);
    }

    public ParagraphPractiseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParagraphPractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ParagraphPractiseView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    public final void inflateBinding() {
        binding = MandarinItemQuickParagraphBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(ChapterData data, int readType) {
        binding.nameView.setText(data.name);

        // The remark is shown only when readType is 10. For any other value, infoView keeps
        // whatever text it already had.
        if (readType == 10 && !TextUtils.isEmpty(data.remark)) {
            binding.infoView.setText(data.remark);
        }

        if (data.cards != null && data.cards.size() > 0) {
            // Only the first card is parsed, and only the first of its parsed rows is used. Later
            // cards and rows are ignored.
            List<List<SyllableView.SyllableItem>> list = PractiseResultUtils.parseSyllables(data.cards.get(0));
            if (list.size() > 0) {
                List<SyllableView.SyllableItem> syllableDatas = list.get(0);
                if (syllableDatas != null && syllableDatas.size() > 0) {
                    StringBuilder content = new StringBuilder();
                    // Concatenates the text of every syllable item with no separator, so items "a"
                    // and "b" give "ab". If any guard above fails, contentView is left unchanged.
                    for (int i = 0; i < syllableDatas.size(); i++) {
                        content.append(syllableDatas.get(i).text);
                    }
                    binding.contentView.setText(content.toString());
                }
            }
        }
    }
}
