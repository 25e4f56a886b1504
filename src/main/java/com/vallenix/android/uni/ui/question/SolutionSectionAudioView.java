/*
 * A solution section made of a label, a SolutionAudioView and a tip icon, inflated from a layout
 * with views injected by id. Tapping the icon shows the media tip dialog and logs an analytics
 * event. MediaAware progress and theme changes are passed on to the inner audio view or applied to
 * the label and icon.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.fragment.loaddata.MediaTipFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.EventLogger;
import unnamed.MediaAware;

public class SolutionSectionAudioView extends FbLinearLayout implements MediaAware {

    @ViewId(R.id.label_solution)
    public TextView labelView;

    @ViewId(R.id.solution_audio_view)
    public SolutionAudioView audioView;

    @ViewId(R.id.image_tip)
    private ImageView tipView;

    public SolutionSectionAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SolutionSectionAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionSectionAudioView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.view_solution_section_audio, this, true);
        Injector.inject(this, this);

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((FbActivity) getContext()).getContextDelegate().showDialog(MediaTipFragment.class, null);
                // The category and action strings name the solution page and a tap on the audio
                // help icon.
                EventLogger.getInstance().logEvent("解析页", "音频问号点击");
            }
        });
    }

    public SolutionAudioView getAudioView() {
        return audioView;
    }

    @Override
    public final void setProgress(int s) {
        // Passed on to SolutionAudioView.setProgress, which forwards it to its title view.
        audioView.setProgress(s);
    }

    @Override
    public final void applyTheme() {
        // The superclass theme runs first; then the label colour and the icon's selector
        // background are set.
        super.applyTheme();
        getThemePlugin().setTextColor(labelView, R.color.text_solution_section_label);
        getThemePlugin().setBackground(tipView, R.drawable.selector_icon_media_tip);
    }
}
