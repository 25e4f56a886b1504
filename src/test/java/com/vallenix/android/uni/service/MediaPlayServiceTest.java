/*
 * Checks that a MediaPlayService built and created through Robolectric's ServiceController, with
 * no media prepared, returns its LocalBinder from onBind and stays idle. Calling start and seekTo
 * does not make it play, getDuration reports -1 and getCurrentPosition reports 0. The service is
 * destroyed at the end.
 */
package com.vallenix.android.uni.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayServiceTest {

    @Test
    public void boundServiceWithoutAPreparedPlayerReportsNothingPlaying() {
        // create() runs onCreate only, and onStartCommand is never called here, so only the bound
        // path is exercised.
        ServiceController<MediaPlayService> controller = Robolectric.buildService(MediaPlayService.class).create();
        MediaPlayService service = controller.get();
        assertTrue(service.onBind(new Intent()) instanceof MediaPlayService.LocalBinder);
        // Nothing is prepared: start and seek wait, position and duration are unknown.
        service.start();
        service.seekTo(5000);
        assertFalse(service.isPlaying());
        assertEquals(-1, service.getDuration());
        assertEquals(0, service.getCurrentPosition());
        // destroy() runs onDestroy, so teardown is also exercised after calls on a player that was
        // never prepared.
        controller.destroy();
    }
}
