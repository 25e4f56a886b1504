/*
 * Checks TopBarMoreMenuView inside a bare FbActivity whose content is a single container. Showing
 * the menu reveals the container, and the volume and brightness seek bars set the music stream
 * volume and the window brightness through the presenters passed to setPresenters. The complain
 * area runs the supplied action. Turning to portrait hides the menu and leaves both presenters
 * without a view.
 */
package com.vallenix.android.module.video.refact.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TopBarMoreMenuViewTest {

    /**
     * Empty subclass, so Robolectric has a concrete FbActivity to build and set up.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void theMenuSetsVolumeAndBrightnessAndGivesThePresentersBackWhenClosed() {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        TopBarMoreMenuView menu = new TopBarMoreMenuView(container);
        int[] complaints = {0};
        BrightnessPresenter brightness = new BrightnessPresenter(activity, null);
        VolumePresenter volume = new VolumePresenter(activity, null);
        // The complaint action bumps a one-slot array, because a lambda cannot assign a local
        // variable.
        menu.setPresenters(() -> complaints[0]++, brightness, volume);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        menu.showMenu();
        assertEquals(View.VISIBLE, container.getVisibility());
        SeekBar volumeBar = container.findViewById(R.id.menu_volume_seek_bar);
        // The volume bar gives 20 steps to each stream volume level.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 20, volumeBar.getMax());
        // Progress 67 is 3 * 20 + 7. When tracking stops, the volume becomes 67 / 20 = 3 and the
        // bar snaps back to 3 * 20 = 60.
        volumeBar.setProgress(3 * 20 + 7);
        Shadows.shadowOf(volumeBar).getOnSeekBarChangeListener().onStopTrackingTouch(volumeBar);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(60, volumeBar.getProgress());

        SeekBar brightnessBar = container.findViewById(R.id.menu_brightness_seek_bar);
        brightnessBar.setProgress(51);
        Shadows.shadowOf(brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(brightnessBar);
        // The test pins progress 51 to a window brightness of 0.2.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        container.findViewById(R.id.menu_complain_area).performClick();
        assertEquals(1, complaints[0]);

        // On portrait the container is gone and both presenters report a null view.
        menu.onOrientationChanged(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(View.GONE, container.getVisibility());
        assertNull(brightness.getView());
        assertNull(volume.getView());
    }
}
