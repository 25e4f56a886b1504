/*
 * Looks up the room configuration for the type parameter, makes the room's view model through it
 * and opens the lesson once, then adds the configuration's fragment under the content view. A type
 * with no configuration shows a toast and closes the activity.
 */
package com.vallenix.android.module.zixi.gridroom;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomViewModel;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.GridRoomConfig;
import unnamed.ModuleRegistry;
import unnamed.ToastUtils;

/**
 * A study room lesson (/zixi/room/{zixiId}/{lessonId}, with /playback its replay): the room of
 * the type it is opened with, as the configuration registered for that type makes it.
 */
public class RoomWrapperActivity extends BaseActivity {
    @PathVariable
    long zixiId;
    @PathVariable
    long lessonId;
    @PathVariable
    String playback;
    @RequestParam
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridRoomConfig config = ModuleRegistry.create(type);
        if (config == null) {
            ToastUtils.show("暂不支持该类型的自习室");
            finish();
            return;
        }
        // ViewModelProvider keeps one instance per activity across recreation, so this factory
        // runs only the first time; the fragment later fetches this same instance by class.
        DrillRoomViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) config.createViewModel(getApplication());
            }
        }).get(DrillRoomViewModel.class);
        // The engine is null only on a fresh view model, so init runs once; any non-null playback
        // path value opens a replay.
        if (viewModel.getEngine() == null) {
            viewModel.init(lessonId, playback != null);
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, config.createFragment(zixiId)).commit();
        }
    }
}
