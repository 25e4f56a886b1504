/*
 * Lists the camps of the course named by the coursePrefix path segment and shows the chosen camp's
 * detail. onCreate wires two LiveData observers of TrainingCampViewModel and then asks for the
 * camps. A camps update keeps the chosen camp if it is still listed and otherwise chooses the
 * first one. campId holds the camp whose detail should be shown, and a detail for any other camp
 * is ignored. Details loaded before are shown from the view model's cache instead of being
 * requested again.
 */
package com.vallenix.android.training_camp.home;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.router.annotation.PathVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * The training camps of a course: a row a camp, the chosen one marked. Choosing another camp
 * switches to it (switchCampItem) and shows its detail.
 */
public class TrainingCampHomeActivity extends BaseActivity {
    @PathVariable
    public String coursePrefix;
    public long campId;
    public TrainingCampViewModel viewModel;
    public final List<CampItem> campItems = new ArrayList<>();
    public ListView campList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campList = findViewById(R.id.camp_list);
        viewModel = new ViewModelProvider(this).get(TrainingCampViewModel.class);
        viewModel.camps.observe(this, items -> {
            campItems.clear();
            if (items != null) {
                campItems.addAll(items);
            }
            // Re-finds the chosen camp by id in the new list, because showCamps and the click
            // listener compare items by identity; when the camp is no longer listed, current
            // becomes null.
            if (viewModel.current != null) {
                long currentId = viewModel.current.getCampId();
                CampItem match = null;
                // The loop does not stop at the first hit, so with duplicate ids the last matching
                // item is chosen.
                for (CampItem item : campItems) {
                    if (item.getCampId() == currentId) {
                        match = item;
                    }
                }
                viewModel.current = match;
                if (match != null) {
                    campId = currentId;
                }
            }
            // With no chosen camp, as on the first load, the first camp is chosen and its detail
            // loaded with a delay of 0.
            if (!campItems.isEmpty() && viewModel.current == null) {
                campId = campItems.get(0).getCampId();
                updateCampItem(viewModel, campItems, campItems.get(0));
                viewModel.loadCampDetail(campItems.get(0), 0L);
            }
            showCamps();
        });
        viewModel.detail.observe(this, detail -> {
            dialogManager.dismissProgress();
            // A null detail clears the text. A detail for another camp is dropped, for example a
            // late reply for a camp the user switched away from.
            if (detail == null || detail.campId == campId) {
                showDetail(detail);
            }
        });
        campList.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the camp that is already chosen does nothing.
            if (campItems.get(position) != viewModel.current) {
                switchCampItem(campItems, campItems.get(position));
            }
        });
        viewModel.loadCamps(coursePrefix);
    }

    @Override
    public int getLayoutId() {
        return R.layout.training_camp_home_activity;
    }

    /** Makes the camp the chosen one and loads its detail. */
    public void switchCampItem(List<CampItem> campItemList, CampItem newCampItem) {
        campId = newCampItem.getCampId();
        updateCampItem(viewModel, campItemList, newCampItem);
        // Only a camp without a cached detail is requested.
        if (!tryShowCampDetail(campItemList, newCampItem)) {
            viewModel.loadCampDetail(newCampItem, 0L);
        }
    }

    public void updateCampItem(TrainingCampViewModel viewModel, List<CampItem> campItemList, CampItem campItem) {
        viewModel.current = campItem;
        showCamps();
    }

    /** Shows the camp's detail when it was loaded before; false when it has to be loaded. */
    public boolean tryShowCampDetail(List<CampItem> campItemList, CampItem campItem) {
        TrainingCampViewModel.CampDetail detail = viewModel.details.get(campItem.getCampId());
        if (detail != null) {
            showDetail(detail);
        }
        return detail != null;
    }

    private void showCamps() {
        List<String> names = new ArrayList<>();
        for (CampItem item : campItems) {
            // Items are compared by identity, so the mark appears only on the very object held in
            // viewModel.current.
            names.add((item == viewModel.current ? "✓ " : "") + item.getName());
        }
        campList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showDetail(TrainingCampViewModel.CampDetail detail) {
        ((TextView) findViewById(R.id.camp_detail)).setText(detail == null ? ""
                : getString(R.string.training_camp_detail, detail.intro, detail.finishedDays, detail.days));
    }
}
