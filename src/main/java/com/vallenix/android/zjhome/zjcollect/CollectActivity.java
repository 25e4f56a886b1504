/*
 * Shows a two-tab collection screen and swaps one fragment per tab inside R.id.viewContainer.
 * onCreate shows tab 0 and wires the click listeners. Tab clicks call showTab and then
 * updateTabStyle. showTab reuses a fragment found by its class-name tag, or builds a new one from
 * tabFragments, then hides the other tab fragments. The title-right button appears only on tab 0,
 * and only when that tab's fragment reports it through a callback. Clicking the button flips
 * editMode and toggles export mode on the tab-0 fragment held in fragmentCache.
 */
package com.vallenix.android.zjhome.zjcollect;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.collect.ZJCardCollectFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.api.ListCategoriesApi;
import com.vallenix.android.ti.keypointtree.QuestionsKeypointFragment;
import com.vallenix.android.zjhome.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventTracker;
import unnamed.EmptyChecker;

@Route({"/zj/collect"})
public class CollectActivity extends BaseActivity implements View.OnClickListener {
    // Maps each tab index to its fragment class. showTab builds instances with newInstance, so
    // each class needs an accessible no-argument constructor. isTabFragment scans the values to
    // decide which attached fragments to hide.
    public static final Map<Integer, Class<? extends Fragment>> tabFragments = new HashMap<Integer, Class<? extends Fragment>>() {
        {
            put(0, QuestionsKeypointFragment.class);
            put(1, ZJCardCollectFragment.class);
        }
    };
    @BindView(R.id.viewExerciseTab)
    public TextView viewExerciseTab;
    @BindView(R.id.viewExerciseBottomer)
    public View viewExerciseBottomer;
    @BindView(R.id.viewCardTab)
    public TextView viewCardTab;
    @BindView(R.id.viewCardBottomer)
    public View viewCardBottomer;
    @BindView(R.id.viewTitleRight)
    public TextView viewTitleRight;
    @BindView(R.id.view_back_left)
    public View view_back_left;

    // Copied into the tab-0 fragment's arguments under the key "tiCourse", and only when that
    // fragment is first created.
    @RequestParam
    public String tiCourse;
    // Holds the tab index and the fragment last shown for it. onClick reads key 0; tab 0 is shown
    // in onCreate, so that key is normally filled.
    public Map<Integer, Fragment> fragmentCache;
    // Holds the last value reported by the tab-0 fragment's callback. Tab 1 always hides the
    // button, so showTab reapplies this value when tab 0 comes back.
    public boolean titleRightVisible = false;
    // Flips on each title-right click and picks the button label. Switching tabs does not reset
    // it.
    public boolean editMode;

    // Uses exact class equality, so a subclass of a tab class is not treated as a tab fragment and
    // showTab never hides it.
    public static boolean isTabFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        for (Class clazz : tabFragments.values()) {
            if (fragment.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    public CollectActivity() {
        fragmentCache = new HashMap<>();
    }

    public final Class<? extends Fragment> getFragmentClass(int tabIndex) {
        return tabFragments.get(tabIndex);
    }

    // Hides the title-right button before the tab-0 fragment has had a chance to report through
    // its callback.
    public final void initDefaultTab() {
        viewTitleRight.setVisibility(View.GONE);
        showTab(getSupportFragmentManager(), 0);
        updateTabStyle(0);
    }

    // Any index other than 1 gets the exercise-tab styling. For example, 0 makes the exercise tab
    // bold blue with its underline visible, and greys the card tab.
    public final void updateTabStyle(int tabIndex) {
        if (tabIndex == 1) {
            viewExerciseBottomer.setVisibility(View.GONE);
            viewExerciseTab.setTextColor(getResources().getColor(R.color.zjcommon_B1B5B9));
            viewExerciseTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewCardBottomer.setVisibility(View.VISIBLE);
            viewCardTab.setTextColor(getResources().getColor(R.color.zjkpxx_3C7CFC));
            viewCardTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewExerciseBottomer.setVisibility(View.VISIBLE);
            viewExerciseTab.setTextColor(getResources().getColor(R.color.zjkpxx_3C7CFC));
            viewExerciseTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewCardBottomer.setVisibility(View.GONE);
            viewCardTab.setTextColor(getResources().getColor(R.color.zjcommon_B1B5B9));
            viewCardTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    public final void setListeners() {
        viewTitleRight.setOnClickListener(this);
        viewExerciseTab.setOnClickListener(this);
        viewCardTab.setOnClickListener(this);
        view_back_left.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjhome_activity_collect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because initDefaultTab and setListeners use the bound view
        // fields.
        initDefaultTab();
        setListeners();
    }

    // An index missing from tabFragments, such as 2, returns with no change. A known index
    // attaches the fragment on first use and reuses it afterwards.
    public final void showTab(FragmentManager fm, int tabIndex) {
        Class<? extends Fragment> tabClass = getFragmentClass(tabIndex);
        if (tabClass == null) {
            return;
        }
        // This tag matches the one passed to add below, so a fragment attached earlier is found
        // and reused instead of being added twice.
        Fragment fragment = fm.findFragmentByTag(tabClass.getName());

        if (fragment == null) {
            try {
                // If creation throws, the error is printed, fragment stays null and the method
                // returns at the next check, so the current tab stays on screen.
                fragment = tabClass.newInstance();

                // Arguments are set only on a new instance; a fragment found by tag keeps its
                // existing arguments.
                if (fragment instanceof QuestionsKeypointFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tiCourse", tiCourse);
                    bundle.putString("filter", ListCategoriesApi.Filter.COLLECT.toString());
                    bundle.putInt("type", QuestionsKeypointFragment.TYPE_COLLECT);
                    fragment.setArguments(bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (fragment == null) {
            return;
        }

        // Created or found by tag, the fragment enters the cache. onClick reads key 0 from it to
        // toggle export mode.
        fragmentCache.put(tabIndex, fragment);
        // The callback is registered on every call for tab 0, including a fragment found by tag,
        // so it reports into this activity's fields and views.
        if (fragment instanceof QuestionsKeypointFragment) {
            ((QuestionsKeypointFragment) fragment).setTitleRightVisibleCallback(visible -> {
                titleRightVisible = visible;
                if (visible) {
                    viewTitleRight.setVisibility(View.VISIBLE);
                } else {
                    viewTitleRight.setVisibility(View.GONE);
                }
            });
        }

        // Hide the other tab fragments and add the target one if it isn't attached yet
        boolean shown = false;
        // One pass hides every attached tab fragment except the target, and notes whether the
        // target is already attached so that it is added only once.
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction fvt = fm.beginTransaction();
        if (!EmptyChecker.isEmpty(fragments)) {
            for (Fragment item : fragments) {
                if (isTabFragment(item) && item != fragment) {
                    fvt.hide(item);
                }
                if (item == fragment) {
                    shown = true;
                }
            }
        }
        if (!shown) {
            fvt.add(R.id.viewContainer, fragment, fragment.getClass().getName());
        }
        fvt.show(fragment);
        // commitNow applies the transaction before returning, so the fragment is attached and
        // shown before the visibility logic below runs.
        fvt.commitNow();
        if (tabIndex == 0) {
            if (titleRightVisible) {
                viewTitleRight.setVisibility(View.VISIBLE);
            } else {
                viewTitleRight.setVisibility(View.GONE);
            }
        } else {
            viewTitleRight.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The first click sets editMode to true and shows the first label; the next click restores
        // the second label.
        if (view.getId() == R.id.viewTitleRight) {
            editMode = !editMode;
            // The null and type checks keep the toggle from running when key 0 holds nothing or a
            // different fragment.
            Fragment fragment = fragmentCache.get(0);
            if (fragment != null && fragment instanceof QuestionsKeypointFragment) {
                ((QuestionsKeypointFragment) fragment).toggleExportMode();
            }
            viewTitleRight.setText((editMode ? "取消" : "导出"));
        } else if (view.getId() == R.id.viewCardTab) {
            showTab(getSupportFragmentManager(), 1);
            updateTabStyle(1);
            EventTracker.track(60011600L);
        } else if (view.getId() == R.id.viewExerciseTab) {
            showTab(getSupportFragmentManager(), 0);
            updateTabStyle(0);
        } else if (view.getId() == R.id.view_back_left) {
            finish();
        }
        // Click tracking runs for every handled view, including the back button after finish is
        // called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
