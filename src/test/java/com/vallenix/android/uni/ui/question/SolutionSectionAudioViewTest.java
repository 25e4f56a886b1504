/*
 * Puts a SolutionSectionAudioView in a bare FbActivity and drives the play button of its
 * SolutionAudioView against a MediaPlayControl. ShadowMediaPlayer is given media info for each
 * URL, so preparing succeeds without a network. A delegate returning false must leave the button
 * unchecked and load nothing. One returning true starts playback, shows the total time, and lets
 * the section's tip image add a MediaTipFragment. The second test checks that the elapsed-time
 * label keeps counting across a pause and a resume, and each test releases the player at its end.
 */
package com.vallenix.android.uni.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.fragment.loaddata.MediaTipFragment;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import unnamed.MediaPlayControl;

@RunWith(RobolectricTestRunner.class)
public class SolutionSectionAudioViewTest {
    /** Stands in for the solution screens that would show the row (not in the build). */
    public static class Host extends FbActivity {
    }

    @Test
    public void playsTheSolutionAudioWhenAllowedAndItsTipOpensTheTipCard() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SolutionSectionAudioView section = new SolutionSectionAudioView(host);
        host.setContentView(section);
        SolutionAudioView audio = section.getAudioView();
        CheckedTextView play = audio.findViewById(R.id.audio_player).findViewById(R.id.btn_play);
        String url = "http://127.0.0.1/audio/1.mp3";
        // MediaInfo(61000, 0) is a 61 s duration with no preparation delay, and the shadow player
        // needs info registered for a data source before that source is set on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(61000, 0));
        MediaPlayControl player = new MediaPlayControl();
        // The URL is written straight into the field before the control is attached, so the button
        // has something to play.
        audio.audioUrl = url;
        audio.setMediaPlayControl(player);

        // Not allowed (the question not yet answered, say): the button goes back.
        audio.setDelegate(() -> false);
        play.performClick();
        // Together with the next assert, this shows the refusal happens before any load: the
        // button is reverted and the player never saw the URL.
        assertEquals(false, play.isChecked());
        assertEquals(false, player.isLoaded(url));

        audio.setDelegate(() -> true);
        play.performClick();
        // Idling lets the posted preparation and UI updates run before the asserts read them.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isCurrent(url));
        // 61000 ms is 61 s, shown as minutes and seconds: 01:01.
        assertEquals("01:01", ((android.widget.TextView) audio.findViewById(R.id.text_total)).getText().toString());

        section.findViewById(R.id.image_tip).performClick();
        // Commits the tip fragment's transaction now, so findFragmentByTag finds it under its
        // class name.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(MediaTipFragment.class.getName()) instanceof MediaTipFragment);
        player.release();
    }

    @Test
    public void theTimeRunsOnWhenPlayingGoesOnAfterAPause() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SolutionSectionAudioView section = new SolutionSectionAudioView(host);
        host.setContentView(section);
        SolutionAudioView audio = section.getAudioView();
        CheckedTextView play = audio.findViewById(R.id.audio_player).findViewById(R.id.btn_play);
        android.widget.TextView current = audio.findViewById(R.id.text_current);
        String url = "http://127.0.0.1/audio/2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(61000, 0));
        MediaPlayControl player = new MediaPlayControl();
        audio.audioUrl = url;
        audio.setMediaPlayControl(player);
        audio.setDelegate(() -> true);

        play.performClick();
        // Advances looper time by 2050 ms; the label shows whole seconds, so about 2.05 s played
        // reads 00:02.
        ShadowLooper.idleMainLooper(2050, TimeUnit.MILLISECONDS);
        assertEquals("00:02", current.getText().toString());
        // Paused, then played on: the time goes on from where it stopped.
        play.performClick();
        ShadowLooper.idleMainLooper();
        play.performClick();
        // Another 3050 ms on top of the 2 s already played gives about 5.1 s, shown as 00:05,
        // while a restart from zero would read 00:03.
        ShadowLooper.idleMainLooper(3050, TimeUnit.MILLISECONDS);
        assertEquals("00:05", current.getText().toString());
        player.release();
    }
}
