/*
 * Hosts one LabelsFragment in the viewContent container for the course named by the route's
 * tiCourse parameter, with a back button that closes the screen. onCreate sets the content view
 * before initLabelsFragment, because the fragment is added into a container that belongs to that
 * layout.
 */
package com.vallenix.android.module.zhaojiao.zjti.ui.paperall;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjti.R;
import com.vallenix.android.module.zhaojiao.zjti.databinding.ZjtiActivityPaperallBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.paperlist.label.LabelsFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.fragment.app.FragmentTransaction;

@Route("/{tiCourse}/zjti/paperall")
public class PaperAllActivity extends BaseActivity {
    @RequestParam
    public String tiCourse;
    public ZjtiActivityPaperallBinding binding;
    public LabelsFragment labelsFragment;

    public final void initBackButton() {
        binding.viewBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initLabelsFragment() {
        // Looks the fragment up by its class-name tag first. After the activity is recreated, the
        // fragment the manager restored is reused, so a second copy is not stacked into the
        // container.
        labelsFragment = (LabelsFragment) getSupportFragmentManager().findFragmentByTag(LabelsFragment.class.getName());
        if (labelsFragment == null) {
            labelsFragment = new LabelsFragment();
            Bundle bundle = new Bundle();
            // The course is handed only to a newly created fragment; a restored fragment keeps the
            // arguments it was saved with.
            bundle.putString("ti_course", tiCourse);
            labelsFragment.setArguments(bundle);
        }
        // Adds the fragment only when it is not attached yet, under the same tag the lookup above
        // searches for.
        if (!labelsFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.viewContent, labelsFragment, LabelsFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZjtiActivityPaperallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLabelsFragment();
        initBackButton();
    }

    @Override
    public String getPageName() {
        return "tc_home_paperlist_all";
    }
}
