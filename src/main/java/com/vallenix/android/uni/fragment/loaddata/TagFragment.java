/*
 * Shows one tag's name and rich-text description for the current course. initTagId parses the tag
 * id from the JSON "idName" argument. createRequest then builds a GetTagApi from the course id and
 * that tag id. bindData writes the returned Tag into the fragment_tag layout and renders the
 * description through a reused UbbViewRenderer. applyTheme recolours the background and the
 * labels.
 */
package com.vallenix.android.uni.fragment.loaddata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.data.question.solution.Tag;
import com.vallenix.android.uni.ui.UniUbbView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractApi;
import unnamed.AppUtils;
import unnamed.GetTagApi;
import unnamed.GsonProvider;
import unnamed.JsonException;
import unnamed.ThemePlugin;
import unnamed.UbbViewRenderer;

public class TagFragment extends BaseCourseLoadDataFragment {
    /**
     * Set by initTagId from the parsed argument. createRequest reads it, so a request built before
     * that parse would carry 0.
     */
    private int tagId;
    @ViewId(R.id.container_bg)
    private View containerBg;
    @ViewId(R.id.text_tag)
    private TextView tagText;
    @ViewId(R.id.ubb_desc)
    private UniUbbView descUbb;
    @ViewId(R.id.label_tag)
    private TextView tagLabel;
    @ViewId(R.id.label_desc)
    private TextView descLabel;
    private UbbViewRenderer descRenderer;

    @Override
    protected final AbstractApi<Tag> createRequest() {
        return new GetTagApi(getCourseId(), tagId);
    }

    @Override
    protected final void bindData(Object data) {
        Tag tag = (Tag) data;
        tagText.setText(tag.getName());
        descUbb.setUbb(getCourseId(), tag.getDesc());
        // The renderer takes a list of views, so the single description view is wrapped in a
        // one-element list. Its text size, read from element 0, becomes the render size.
        List<UniUbbView> ubbViews = new ArrayList<UniUbbView>(1);
        ubbViews.add(descUbb);

        int c = getCourseId();
        // The renderer is created on the first bind and kept afterwards. Later binds only update
        // its course id when the course has changed, and reset then clears state from the previous
        // render before drawing again.
        if (this.descRenderer == null) {
            this.descRenderer = new UbbViewRenderer(c);
        } else if (this.descRenderer.courseId != c) {
            this.descRenderer.courseId = c;
        }
        descRenderer.reset();

        descRenderer.render(ubbViews, (int) ubbViews.get(0).getTextSize());
    }

    @Override
    protected final void onDataEmpty(Object data) {
    }

    @Override
    protected final Object loadCachedData() {
        return null;
    }

    @Override
    protected final int initTagId() {
        try {
            // Only the id is kept from the parsed IdName. On a JsonException the error is logged,
            // the host activity (cast to FbActivity) is finished and -1 is returned. Success
            // returns 0, not the id.
            this.tagId = GsonProvider.fromJson(getArguments().getString("idName"), IdName.class).getId();
        } catch (JsonException e) {
            AppUtils.logError(this, e);
            ((FbActivity) getActivity()).finish();
            return -1;
        }
        return 0;
    }

    @Override
    protected final void inflateContent(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.fragment_tag, container, true);
    }

    @Override
    protected final int getRequestType() {
        return 22;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Each themed view is paired with one drawable or colour resource. The description view
        // itself is not themed here.
        ThemePlugin.getInstance().apply((FbActivity) this.getActivity(), this.containerBg, R.drawable.shape_dialog_bg_noborder);
        ThemePlugin.getInstance().apply((FbActivity) this.getActivity(), this.tagLabel, R.color.text_keypoint_dialog_label);
        ThemePlugin.getInstance().apply((FbActivity) this.getActivity(), this.tagText, R.color.text_content);
        ThemePlugin.getInstance().apply((FbActivity) this.getActivity(), this.descLabel, R.color.text_keypoint_dialog_label);
    }
}
