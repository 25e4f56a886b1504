/*
 * Shows the laws attached to a question, split into a primary group and a secondary group, with
 * each law rendered as UBB text. parseArguments collects the ids of the primary and then the
 * secondary laws from a JSON LawAccessory, so the first primary-count entries of ids form the
 * first group. loadFromCache takes what the course's law cache already holds, derives orderIndexes
 * from it, and returns an ids-ordered list only when those indexes are valid. The loader is built
 * from orderIndexes, and mergeWithCache combines its result with the cached laws back into ids
 * order. renderData places each law by its position.
 */
package com.vallenix.android.uni.fragment.loaddata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.data.sikao.Law;
import com.vallenix.android.uni.data.sikao.LawAccessory;
import com.vallenix.android.uni.ui.UniUbbView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import unnamed.DataLoader;
import unnamed.Dimens;
import unnamed.GsonProvider;
import unnamed.LawComparator;
import unnamed.LawListLoader;
import unnamed.SikaoDataManager;
import unnamed.ThemePlugin;

public class LawFragment extends BaseCourseLoadDataFragment {
    @ViewId(R.id.container_bg)
    private View containerBg;
    @ViewId(R.id.container_first)
    private LinearLayout firstLayout;
    @ViewId(R.id.container_second)
    private LinearLayout secondLayout;
    @ViewId(R.id.label_second)
    private TextView secondLabelView;
    private LawAccessory accessory;
    /**
     * Law ids in display order, primary ones first; parseArguments guarantees it is non-empty on
     * success.
     */
    private int[] ids;
    /**
     * Derived in loadFromCache and passed to the loader instead of ids.
     */
    private int[] orderIndexes;
    /**
     * Laws found in the cache; mergeWithCache pools them with the loaded ones.
     */
    private List<Law> laws;

    @Override
    protected void renderData(Object result) {
        List<Law> laws = (List<Law>) result;

        int primaryLawNum = 0;
        if (accessory.getPrimary() != null) {
            primaryLawNum = accessory.getPrimary().length;
        }
        int secondLawNum = 0;
        if (accessory.getSecond() != null) {
            secondLawNum = accessory.getSecond().length;
        }

        for (int i = 0; i < laws.size(); i++) {
            LinearLayout.LayoutParams params;
            UniUbbView plainUbbView = new UniUbbView(getActivity());
            plainUbbView.setTextColorId(R.color.text_content);
            plainUbbView.setUbb(getCourseId(), laws.get(i).getDesc());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
            // Every law except the first of each group is indented. With 2 primary and 2 secondary
            // laws, indices 1 and 3 get the margin, while 0 and 2 do not.
            if (i != 0 && i != primaryLawNum) {
                params.setMargins(Dimens.LAW_INDENT, 0, 0, 0);
            }
            // Indices below the primary count go to the first layout, and the rest to the second.
            if (i < primaryLawNum) {
                firstLayout.addView(plainUbbView, params);
            } else {
                secondLayout.addView(plainUbbView, params);
            }
        }

        // The secondary heading is hidden when the accessory has no secondary laws.
        if (secondLawNum == 0) {
            secondLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void saveToCache(Object result) {
        List<Law> laws = (List<Law>) result;
        SikaoDataManager.init();
        SikaoDataManager.getLawData().lawCache.set(getCourseId(), laws);
    }

    @Override
    protected void mergeWithCache(Object result) {
        List<Law> l = (List<Law>) result;
        // Loaded and cached laws are pooled, and fillLaws arranges them into an array sized to
        // ids. The caller's list is then refilled in place, so the same list object ends up
        // holding the merged result.
        l.addAll(laws);
        Law[] arr = new Law[ids.length];
        CommonUtils.fillLaws(l, ids, arr, new LawComparator());
        l.clear();
        l.addAll(Arrays.asList(arr));
    }

    @Override
    protected Object loadFromCache() {
        List<Law> result;
        SikaoDataManager.init();
        laws = SikaoDataManager.getLawData().lawCache.getWithoutPermute(getCourseId(), ids);
        // Indexes come from matching the sorted cached laws against ids; when they are not valid,
        // the result is null.
        orderIndexes = CommonUtils.indexesOf(CommonUtils.sort(laws, new LawComparator()), ids);
        if (ArrayUtils.isValid(orderIndexes)) {
            Law[] arr = new Law[ids.length];
            CommonUtils.fillLaws(laws, ids, arr, new LawComparator());
            result = Arrays.asList(arr);
        } else {
            result = null;
        }
        return result;
    }

    public static Bundle createArguments(LawAccessory lawAccessory) {
        Bundle args = new Bundle();
        args.putString("accessory", GsonProvider.toJson(lawAccessory));
        return args;
    }

    @Override
    protected int parseArguments() {
        try {
            String accessoryJson = getArguments().getString("accessory");
            accessory = GsonProvider.fromJson(accessoryJson, LawAccessory.class);
            List<Integer> idList = new ArrayList<Integer>();
            if (accessory.getPrimary() != null) {
                for (Law law : accessory.getPrimary()) {
                    idList.add(law.getId());
                }
            }
            if (accessory.getSecond() != null) {
                for (Law law : accessory.getSecond()) {
                    idList.add(law.getId());
                }
            }
            // An accessory with no laws in either group counts as a parse failure: it is logged,
            // the activity is finished and -1 is returned.
            if (ArrayUtils.isEmpty(idList)) {
                throw new Exception("law ids is empty");
            }
            ids = ArrayUtils.toIntArray(idList);
        } catch (Exception e) {
            CommonUtils.logError(this, e);
            ((FbActivity) getActivity()).finish();
            return -1;
        }
        return 0;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.fragment_law, parent, true);
    }

    @Override
    protected int getTrafficModule() {
        return 23;
    }

    @Override
    protected DataLoader<List<Law>> createLoader() {
        return new LawListLoader(getCourseId(), orderIndexes);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        ThemePlugin.getInstance().setBackgroundDrawable(containerBg, R.drawable.shape_dialog_bg_noborder);
        ThemePlugin.getInstance().setTextColor(secondLabelView, R.color.text_keypoint_dialog_label);
    }
}
