/*
 * Grid room screen that registers GridRoomConfig with the module registry before the parent
 * activity sets up.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.gridroom;

import android.os.Bundle;

import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;

import unnamed.GridRoomConfig;
import unnamed.ModuleRegistry;

public class ZJRoomWrapperActivity extends RoomWrapperActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that the parent's setup can find the registration.
        ModuleRegistry.register(4, GridRoomConfig.class);
        super.onCreate(savedInstanceState);
    }
}
