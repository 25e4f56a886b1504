/*
 * Shows a single tip as UBB text. The tip is read from and written to the shared tip store in
 * SikaoDataManager, or else loaded by a TipLoader built with a fixed id. The fragment takes no
 * arguments, so parseArguments always reports success.
 */
package com.vallenix.android.uni.fragment.loaddata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.sikao.Tip;
import com.vallenix.android.uni.ui.UniUbbView;
import com.vallenix.android.zhaojiao.R;

import unnamed.DataLoader;
import unnamed.QuizManager;
import unnamed.SikaoDataManager;
import unnamed.ThemePlugin;
import unnamed.TipLoader;

/**
 * 音视频提示.
 */
public class MediaTipFragment extends LoadDataFragment {
    @ViewId(R.id.container_bg)
    private View containerBg;
    @ViewId(R.id.ubb_content)
    private UniUbbView contentView;

    @Override
    protected void renderData(Object result) {
        Tip tip = (Tip) result;
        // The UBB is rendered with the current quiz's id rather than a course id.
        contentView.setUbb(QuizManager.getInstance().getCurrent().getId(), tip.getContent());
    }

    @Override
    protected void saveToCache(Object result) {
        Tip tip = (Tip) result;
        SikaoDataManager.init();
        SikaoDataManager.getTipData().saveTip(tip);
    }

    @Override
    protected Object loadFromCache() {
        Object result;
        SikaoDataManager.init();
        // getTip takes no key, so one stored tip serves every instance.
        result = SikaoDataManager.getTipData().getTip();
        return result;
    }

    @Override
    protected int parseArguments() {
        // 0 is the success value; there are no arguments to read.
        return 0;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.fragment_media_tip, parent, true);
    }

    @Override
    protected int getTrafficModule() {
        return 10;
    }

    @Override
    protected DataLoader<Tip> createLoader() {
        return new TipLoader(40002);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        ThemePlugin.getInstance().setBackgroundDrawable((FbActivity) getActivity(),
                containerBg, R.drawable.shape_dialog_bg_noborder);
    }
}
